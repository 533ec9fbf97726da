/*
 * Holds a file array that getFiles returns as is.
 */
package com.renvemex.yuedao.model;

import java.io.File;

public class FileHolder {
    private File[] files;

    public File[] getFiles() {
        return files;
    }
}
