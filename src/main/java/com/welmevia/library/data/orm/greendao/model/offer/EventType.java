/*
 * Maps the event names stored in the database to enum constants, each carrying two Android string
 * resource ids: one for a title and one for a button label. The from method finds a constant by
 * its name, and the nested converter uses from and getName so greenDAO stores the enum as its name
 * string.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import com.welmevia.library.R;

import org.greenrobot.greendao.converter.PropertyConverter;

public enum EventType {
    APP_INSTALLED("app_installed", R.string.event_type_install_app, R.string.btn_download),
    APP_OPENED("app_opened", R.string.event_type_launch_app, R.string.btn_launch);

    private static final String NAME_APP_INSTALLED = "app_installed";
    private static final String NAME_APP_OPENED = "app_opened";

    private final String name;
    private final int title;
    private final int buttonText;

    EventType(String name, int title, int buttonText) {
        this.name = name;
        this.title = title;
        this.buttonText = buttonText;
    }

    public String getName() {
        return name;
    }

    public int getTitle() {
        return title;
    }

    public int getButtonText() {
        return buttonText;
    }

    /**
     * Linear search over values(); returns null when nothing matches, including for a null value,
     * because equals on a non-null name is false. For example, "app_opened" yields APP_OPENED.
     */
    public static EventType from(String value) {
        EventType type = null;
        for (EventType eventType : EventType.values()) {
            if (eventType.getName().equals(value)) {
                type = eventType;
                break;
            }
        }
        return type;
    }

    /**
     * greenDAO calls these on load and save, so a stored string that matches no name loads as
     * null.
     */
    static class EventTypeConverter implements PropertyConverter<EventType, String> {

        @Override
        public EventType convertToEntityProperty(String databaseValue) {
            return EventType.from(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(EventType entityProperty) {
            return entityProperty.getName();
        }
    }
}
