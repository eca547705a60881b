package com.talrarex.unf.Picture;

/**
 * Callbacks for picture events, each given the new value that the middleware reports.
 */
public interface UNFPictrueNotifyListener {
    /**
     * UNFOnPictureModeChanged: call this function when the picture mode changed.
     *
     * @param mode (in) the new picture mode.
     */
    void UNFOnPictureModeChanged(int mode);

    /**
     * UNFOnBacklightChanged: call this function when the backlight is changed from outside the
     * SDK.
     *
     * @param value (in) the new backlight value.
     */
    void UNFOnBacklightChanged(int value);

    /**
     * UNFOnEyeProtectionModeChanged: call this function when the eye protection mode changed.
     *
     * @param value (in) the new eye protection mode.
     */
    void UNFOnEyeProtectionModeChanged(int value);

    /**
     * UNFOnScreenOffsetStateChanged: call this function when the screen offset state changed.
     *
     * @param value (in) the new screen offset state.
     */
    void UNFOnScreenOffsetStateChanged(int value);
}
