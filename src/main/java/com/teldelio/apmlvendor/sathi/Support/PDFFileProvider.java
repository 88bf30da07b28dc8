/*
 * Plain FileProvider subclass, so it can be declared under its own provider entry.
 */
package com.teldelio.apmlvendor.sathi.Support;

import androidx.core.content.FileProvider;

public class PDFFileProvider  extends FileProvider {
}
