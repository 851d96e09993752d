/*
 * Callback that receives a FileSetController once one is available.
 */
package com.jd.battery.file;

public abstract interface OnControllerReadyListener
{
  public abstract void onControllerReady(FileSetController controller);
}
