/*
 * Exposes an integer order value that implementing objects can read and reassign.
 */
package com.welmevia.library.data.orm.greendao.model;

public interface OrderedObject {
	int getOrder();

	void setOrder(int order);
}
