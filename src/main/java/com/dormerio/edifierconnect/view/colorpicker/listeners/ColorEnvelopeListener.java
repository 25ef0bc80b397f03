package com.dormerio.edifierconnect.view.colorpicker.listeners;

import com.dormerio.edifierconnect.view.colorpicker.ColorEnvelope;

/**
 * Receives the picked colour; fromUser is false when the colour was set from code.
 */
public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
