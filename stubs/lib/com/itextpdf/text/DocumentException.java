/*
 * Stand-in for iText 5 (com.itextpdf.text), which is under the AGPL: only the members the app
 * calls, handing on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
