/*
 * Exposes an object's long id; Partner and Profile return their @Id field.
 */
package com.welmevia.library.data.orm.greendao.model;

public interface PersistentObject {
	long getId();
}
