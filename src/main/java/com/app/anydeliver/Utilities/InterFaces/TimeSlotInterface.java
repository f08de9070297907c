/*
 * Callback that reports a chosen Slot along with its date, its time-slot index and its slot index.
 */
package com.app.anydeliver.Utilities.InterFaces;

import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.Slot;

public interface TimeSlotInterface {
    void selectedSlot(Slot slot, String date, int timeSlotIndex, int slotIndex);
}
