/*
 * Lists the event names the app can report through a LogEvent-based logger. Each constant
 * overrides getValue to return its own snake_case string, and that string, not the constant name,
 * is what a logger receives. ParametrizedBonusEvent wraps one of these constants to attach
 * parameters while reusing the same string.
 */
package com.welmevia.library.logger;

import io.github.pelderen.logger.events.LogEvent;

public enum BonusEvent implements LogEvent {

    CLICK_OFFER {
        @Override
        public String getValue() {
            return "offer_click";
        }
    },

    CLICK_PARTNER {
        @Override
        public String getValue() {
            return "partner_click";
        }
    },

    CLICK_INSTALL {
        @Override
        public String getValue() {
            return "install_button_click";
        }
    },
    CLICK_WITHDRAWAL {
        @Override
        public String getValue() {
            return "withdrawal_button_click";
        }
    },

    /**
     * Kept separate from CLICK_WITHDRAWAL, with its own string; nothing in this enum decides which
     * of the two a click should produce.
     */
    FIRST_CLICK_WITHDRAWAL {
        @Override
        public String getValue() {
            return "withdrawal_button_first_click";
        }
    },

    FIRST_WITHDRAWAL_PUSH {
        @Override
        public String getValue() {
            return "success_withdrawal_first_push";
        }
    },

    SUCCESS_GOOGLE_AUTH {
        @Override
        public String getValue() {
            return "success_google_authorization";
        }
    },

    /**
     * The three device-type constants are independent values; the enum does not make them mutually
     * exclusive.
     */
    DEVICE_TYPE_NORMAL {
        @Override
        public String getValue() {
            return "device_type_normal";
        }
    },

    DEVICE_TYPE_SUSPECT {
        @Override
        public String getValue() {
            return "device_type_suspect";
        }
    },

    DEVICE_TYPE_NO_SENSOR {
        @Override
        public String getValue() {
            return "device_type_no_sensor";
        }
    },

    PUSH_RECEIVED {
        @Override
        public String getValue() {
            return "push_received";
        }
    },

    LAUNCHED_THROUGH_A_PUSH {
        @Override
        public String getValue() {
            return "launched_through_a_push";
        }
    },

    /**
     * The reported string is registration, unlike the constant name, so anything matching on the
     * value must look for registration.
     */
    PROFILE_CREATED {
        @Override
        public String getValue() {
            return "registration";
        }
    },

    EMULATOR_DETECTED {
        @Override
        public String getValue() {
            return "emulator_detected";
        }
    }

}
