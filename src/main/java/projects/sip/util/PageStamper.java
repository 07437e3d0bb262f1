/*
 * iText page event that stamps "Page N" at the bottom right of each PDF page in the app's primary
 * colour. Once registered on a PdfWriter, it is called as each page is finished.
 */
package projects.sip.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import projects.sip.R;

public class PageStamper extends PdfPageEventHelper {

    public Context context;

    public PageStamper(Context context) {
        this.context = context;
    }

    public BaseColor getBaseColor(int color) {
        // Rebuilding the colour from its red, green and blue parts forces it fully opaque before
        // it is handed to iText.
        int _color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        BaseColor baseColor = new BaseColor(_color);
        return baseColor;
    }

    @Override
    public void onEndPage(PdfWriter pdfWriter, Document document) {
        // Any failure, such as font creation, is printed and that page is left without a number.
        try {
            Rectangle rect = document.getPageSize();
            PdfContentByte cb = pdfWriter.getDirectContent();

            cb.setColorFill(getBaseColor(ContextCompat.getColor(context, R.color.colorPrimary)));

            cb.setFontAndSize(BaseFont.createFont(), 18);
            // Right-aligned, ending 30 points inside the right edge, with its baseline 10 points
            // above the bottom.
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(String.format("Page %s", pdfWriter.getCurrentPageNumber())), rect.getRight(30), 10, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
