/*
 * Declares an empty class with no fields or methods, so its instances hold no data.
 */
package com.app.bluemena.data.model;

public class NotifcicationNdReminderListModel {
}
