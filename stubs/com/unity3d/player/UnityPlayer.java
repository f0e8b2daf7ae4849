// Stand-in for the Unity engine's UnityPlayer (outside code, not rebuilt): it only logs each message
// that the Java side sends to the game, so a run shows what the game receives.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Unity calls the method on the named GameObject; here no game receives it.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
