/*
 * Holds the descriptive fields of one discovered device as plain mutable strings; search callbacks
 * hand an instance to DeviceManager, which stores it as the current device and calls getName on it
 * in the login handlers. No field is checked, so any of them may be null, and the class keeps no
 * link between them.
 */
package com.jd.battery.dev;

/**
 * Final with no equals, hashCode or toString of its own, so instances compare and print by
 * identity.
 */
public final class DeviceInfo2 {

    private String name;
    private String address;
    private String type;
    private String model;
    private String serialNumber;

    private String firmware;
    private String version;
    private String description;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String s) {
        address = s;
    }

    public void setDescription(String s) {
        description = s;
    }

    public void setFirmware(String s) {
        firmware = s;
    }

    public void setModel(String s) {
        model = s;
    }

    public void setName(String s) {
        name = s;
    }

    public void setSerialNumber(String s) {
        serialNumber = s;
    }

    public void setType(String s) {
        type = s;
    }

    public void setVersion(String s) {
        version = s;
    }
}
