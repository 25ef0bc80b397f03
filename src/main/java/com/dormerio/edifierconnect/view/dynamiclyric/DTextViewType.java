package com.dormerio.edifierconnect.view.dynamiclyric;

/**
 * How DTextView brings in a new line: TYPER types it character by character, EVAPORATE and
 * EVAPORATENEW fade the characters in one after another (EVAPORATENEW faster).
 */
public enum DTextViewType {
    EVAPORATE,
    EVAPORATENEW,
    TYPER
}
