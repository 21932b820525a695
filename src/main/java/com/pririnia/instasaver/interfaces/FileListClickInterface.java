/*
 * Callback that receives the integer position of a clicked file-list entry.
 */
package com.pririnia.instasaver.interfaces;

public interface FileListClickInterface {

    void getPosition(int pos);

}
