package com.welmevia.library.utils.format;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

/**
 * Input masks for wallet numbers.
 */
public class FormatUtils {

    /**
     * WebMoney rouble purse: "R" and 12 digits, e.g. R123456789012.
     */
    public static final Slot[] WEBMONEY_WALLET = wallet("R", 12);

    /**
     * Yandex.Money wallet: "41001" and 10 digits, e.g. 410011234567890.
     */
    public static final Slot[] YANDEX_WALLET = wallet("41001", 10);

    private static Slot[] wallet(String prefix, int digits) {
        Slot[] slots = new Slot[prefix.length() + digits];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < prefix.length() ? PredefinedSlots.hardcodedSlot(prefix.charAt(i)) : PredefinedSlots.digit();
        }
        return slots;
    }
}
