package com.finance.allfinancialcal.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.finance.financial.R;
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

/**
 * iText page event that draws a right-aligned "Page N" footer in the app's primary colour as each
 * PDF page ends.
 */
public class PageStamper extends PdfPageEventHelper {

    public Context context;

    public PageStamper(Context context) {
        this.context = context;
    }

    public BaseColor getBaseColor(int color) {
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        // Color.rgb rebuilds the colour as fully opaque, so any alpha in the resource colour is
        // dropped.
        return new BaseColor(Color.rgb(red, green, blue));
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        try {
            Rectangle rectangle = document.getPageSize();
            PdfContentByte cb = writer.getDirectContent();

            cb.setColorFill(getBaseColor(ContextCompat.getColor(context, R.color.colorPrimary)));
            cb.setFontAndSize(BaseFont.createFont(), 18);

            // The text is anchored 30 points in from the page's right edge and 10 points above the
            // bottom.
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(String.format("Page %s",
                    writer.getCurrentPageNumber())), rectangle.getRight(30), 10, 0f);
        } catch (Exception ex) {
            // Any failure is only printed, so the page still completes, just without a footer.
            ex.printStackTrace();
        }
    }
}
