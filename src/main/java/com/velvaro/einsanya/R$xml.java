/*
 * Holds the int IDs of three XML resources in non-final static fields.
 */
package com.velvaro.einsanya;

public final class R$xml {
    public static int backup_rules = 2131951616;
    public static int data_extraction_rules = 2131951618;
    public static int file_paths = 2131951619;

    private R$xml() {
    }
}
