/*
 * Declares a notification-package class that has no fields or methods.
 */
package com.lanvero.Notification;

public class Notification_Page{
}
