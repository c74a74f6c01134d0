/*
 * Declares an empty final class with no declared members.
 */
package com.nortetec.redhat.ui;

public final class UiUtils {
}
