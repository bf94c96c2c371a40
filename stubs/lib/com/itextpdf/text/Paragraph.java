/*
 * Stand-in for iText 5 (com.itextpdf.text), which is under the AGPL: only the members the app
 * calls, handing on to OpenPDF (com.lowagie.text).
 */
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(String string) {
        super(string);
    }
}
