package solneza.profilephoto.model;

import java.util.List;

/**
 * Root of the asset lists (iFrame.json, iPattern.json, iGradient.json, iDrip.json, iSticker.json):
 * one Datum per tab.
 */
public class RingModel {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
