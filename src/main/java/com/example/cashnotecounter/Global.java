package com.example.cashnotecounter;

/**
 * The cash counter's getAdSize is the adaptive-banner size of projects.sip.util.Global.
 */
public class Global extends projects.sip.util.Global {
}
