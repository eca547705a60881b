package com.talrarex.unf.Source;

/**
 * Callbacks for source events, each given the id of the source concerned. The available-inputs
 * callback instead gets a bit mask covering all sources at once, plus a flag that the interface
 * leaves undefined.
 */
public interface UNFSourceNotifyListener {
    /**
     * UNFOnSourcePlugIn: call this function when a source is plugged in.\n
     *
     * @param sourceID (in) source id.
     *
     */
    void UNFOnSourcePlugIn(int sourceID);

    /**
     *
     * UNFOnSourcePlugOut: call this function when a source is plugged out.<br>
     *
     * @param sourceID (in) source id.
     */
    void UNFOnSourcePlugOut(int sourceID);

    /**
     * UNFOnBeforeSourceSwitch: call this function before a source is switched.\n
     * \param sourceID (in) source id.\n
     */
    void UNFOnBeforeSourceSwitch(int sourceID);

    /**
     * UNFOnSourceSelectComplete: call this function when a source selection is complete.\n
     *
     * \param sourceID (in) source id.\n
     */
    void UNFOnSourceSelectComplete(int sourceID);

    /**
     * UNFOnSourceSignalChanged: call this function when the signal of a source changed.\n
     *
     * \param sourceID (in) source id.\n
     */
    void UNFOnSourceSignalChanged(int sourceID);

    /**
     * UNFOnSourceNameChanged: call this function when the name of source changed.\n
     *
     * \param sourceID (in) source id.\n
     */
    void UNFOnSourceNameChanged(int sourceID);

    /**
     * This function triggers while attaching HDMI device or detaching HDMI devices.
     *
     * \param sourceMask (in) bit mask to indicate active state of all sources.
     */
    void UNFOnAvailableInputsChanged(int sourceMask, boolean systemAPI);
}
