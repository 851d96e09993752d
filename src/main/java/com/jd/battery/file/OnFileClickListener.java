/*
 * Callback that receives the file a user clicked.
 */
package com.jd.battery.file;

public abstract interface OnFileClickListener
{
  public abstract void onFileClick(JFile file);
}
