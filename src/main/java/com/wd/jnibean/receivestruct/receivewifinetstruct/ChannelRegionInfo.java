/*
 * Pairs country, country code, region and RegionABand strings with a list of channel strings. The
 * four strings are set together through setValue or one by one through their setters, while the
 * channel list grows through addChannel. clearValue and clearChannel are separate: the first
 * blanks only the strings, and the second empties only the list.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.util.ArrayList;
import java.util.List;

public class ChannelRegionInfo {
    private String mCountry;
    private String mCountryCode;
    private String mRegion;
    private String mRegionABand;
    private List<String> mChannelList;

    public ChannelRegionInfo() {
        mCountry = "";
        mCountryCode = "";
        mRegion = "";
        mRegionABand = "";
        // Goes through the setter so the list starts empty rather than null, which lets addChannel
        // work at once.
        setChannelList(new ArrayList<String>());
    }

    public void addChannel(String Channel) {
        this.mChannelList.add(Channel);
    }

    public void clearChannel() {
        this.mChannelList.clear();
    }

    /**
     * Sets the four strings to "" but keeps the channel list and its entries, so a full reset also
     * needs clearChannel.
     */
    public void clearValue() {
        mCountry = "";
        mCountryCode = "";
        mRegion = "";
        mRegionABand = "";
    }

    public List<String> getChannelList() {
        return this.mChannelList;
    }

    public String getCountry() {
        return this.mCountry;
    }

    public String getCountryCode() {
        return this.mCountryCode;
    }

    public String getRegion() {
        return this.mRegion;
    }

    public String getRegionABand() {
        return this.mRegionABand;
    }

    public void setChannelList(List<String> ChannelList) {
        this.mChannelList = ChannelList;
    }

    public void setCountry(String Country) {
        this.mCountry = Country;
    }

    public void setCountryCode(String CountryCode) {
        this.mCountryCode = CountryCode;
    }

    public void setRegion(String Region) {
        this.mRegion = Region;
    }

    public void setRegionABand(String RegionABand) {
        this.mRegionABand = RegionABand;
    }

    public void setValue(String Country, String CountryCode, String Region,
                         String RegionABand) {

        this.mCountry = Country;
        this.mCountryCode = CountryCode;
        this.mRegion = Region;
        this.mRegionABand = RegionABand;

    }

}
