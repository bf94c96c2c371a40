/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members the app calls. Written for this project.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
