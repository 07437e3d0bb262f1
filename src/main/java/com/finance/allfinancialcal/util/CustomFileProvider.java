/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.finance.allfinancialcal.util;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
