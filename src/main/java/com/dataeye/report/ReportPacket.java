/*
 * Holds one report record for the tagged codec in com.dataeye.codec: device and app strings and
 * numbers, a nested AppInfo and nine element lists, each bound to a fixed tag from 0 to 26.
 * readFrom fills every field through its setter, reading tags in ascending order, and writeTo
 * emits them in the same order, so a tag change has to be made in both methods. Only tags 0 to 3
 * are read as required; writeTo puts them out unconditionally, along with every int and the long,
 * while the other strings, AppInfo and the lists are skipped when null. The static templates are
 * shared by all instances and built on the first readFrom that finds them null.
 */
package com.dataeye.report;

import com.dataeye.codec.Struct;
import com.dataeye.codec.TaggedInputStream;
import com.dataeye.codec.TaggedOutputStream;

import java.util.ArrayList;

public final class ReportPacket extends Struct implements Cloneable {

    /**
     * Static sample lists shared by all instances, created lazily on the first readFrom. Each is
     * named by the element type it holds, not by its field: defaultSessions feeds tag 15 (logList),
     * defaultPayloads tag 17 (sensorList) and defaultNotices tag 18 (pageList).
     */
    static ArrayList defaultSessions;
    /**
     * Template for tag 16 (errorList), holding one EmptyPacket, whose readFrom reads nothing.
     */
    static ArrayList defaultEmptyPackets;
    static ArrayList defaultPayloads;
    static ArrayList defaultNotices;
    /**
     * Template for tag 19 (actionList), holding one UpdateItem.
     */
    static ArrayList defaultUpdates;
    /**
     * Template for tag 20 (customList), holding one SampleItem.
     */
    static ArrayList defaultSamples;
    /**
     * Template for tag 22 (frameList), holding one ReportItem.
     */
    static ArrayList defaultReports;
    /**
     * Template for tag 24 (taskList), holding one MetricItem.
     */
    static ArrayList defaultMetrics;
    /**
     * Template handed to read for tag 13; unlike the others it is a single object, not a list.
     */
    static AppInfo defaultAppInfo;
    /**
     * Template for tag 14 (eventList), holding one EventItem.
     */
    static ArrayList defaultEvents;
    /**
     * Tag 0 is the only field written with writeByte; readFrom passes its current byte value,
     * which selects the byte form of read.
     */
    public byte eventType = 6;
    /**
     * Strings start empty rather than null, so writeTo emits them unless a caller sets null; tags
     * 1 to 3 get no null check there.
     */
    public String appKey = "";
    public String sdkVersion = "";
    public String deviceId = "";
    public String imei = "";
    /**
     * Int fields are always written; on read, the current value is passed along with the tag.
     */
    public int platform = 0;
    public int osType = 0;
    public int networkType = 0;
    public String osVersion = "";
    public String manufacturer = "";
    public String model = "";
    public String macAddress = "";
    public int screenType = 0;
    /**
     * AppInfo and every list start null and are left out of writeTo until set.
     */
    public AppInfo appInfo = null;
    public ArrayList eventList = null;
    public ArrayList logList = null;
    public ArrayList errorList = null;
    public ArrayList sensorList = null;
    public ArrayList pageList = null;
    public ArrayList actionList = null;
    public ArrayList customList = null;
    public String carrier = "";
    public ArrayList frameList = null;
    public String country = "";
    public ArrayList taskList = null;
    public String language = "";
    /**
     * Tag 26, the last one read and written.
     */
    public long timestamp = 0L;

    public ReportPacket() {
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void readFrom(TaggedInputStream iJceInputStream) {
        this.setEventType(iJceInputStream.read(this.eventType, 0, true));
        // Tags 1 to 3 are still required; optional reads start at tag 4.
        this.setAppKey(iJceInputStream.readString(1, true));
        this.setSdkVersion(iJceInputStream.readString(2, true));
        this.setDeviceId(iJceInputStream.readString(3, true));
        this.setImei(iJceInputStream.readString(4, false));
        this.setPlatform(iJceInputStream.read(this.platform, 5, false));
        this.setOsType(iJceInputStream.read(this.osType, 6, false));
        this.setNetworkType(iJceInputStream.read(this.networkType, 7, false));
        this.setOsVersion(iJceInputStream.readString(8, false));
        this.setManufacturer(iJceInputStream.readString(9, false));
        this.setModel(iJceInputStream.readString(10, false));
        this.setMacAddress(iJceInputStream.readString(11, false));
        this.setScreenType(iJceInputStream.read(this.screenType, 12, false));
        // Created once, then reused by every later readFrom on any instance.
        if (defaultAppInfo == null) {
            defaultAppInfo = new AppInfo();
        }

        this.setAppInfo((AppInfo) iJceInputStream.read(defaultAppInfo, 13, false));
        // Each default list holds one sample element that tells the reader the element type.
        if (defaultEvents == null) {
            defaultEvents = new ArrayList();
            defaultEvents.add(new EventItem());
        }

        // The cast is needed because read gets the template list and its result is stored as an
        // ArrayList.
        this.setEventList((ArrayList) iJceInputStream.read(defaultEvents, 14, false));
        if (defaultSessions == null) {
            defaultSessions = new ArrayList();
            defaultSessions.add(new SessionItem());
        }

        this.setLogList((ArrayList) iJceInputStream.read(defaultSessions, 15, false));
        if (defaultEmptyPackets == null) {
            defaultEmptyPackets = new ArrayList();
            defaultEmptyPackets.add(new EmptyPacket());
        }

        // errorList elements are EmptyPackets, so this list carries only its entries, not any
        // field data.
        this.setErrorList((ArrayList) iJceInputStream.read(defaultEmptyPackets, 16, false));
        if (defaultPayloads == null) {
            defaultPayloads = new ArrayList();
            defaultPayloads.add(new PayloadItem());
        }

        this.setSensorList((ArrayList) iJceInputStream.read(defaultPayloads, 17, false));
        if (defaultNotices == null) {
            defaultNotices = new ArrayList();
            defaultNotices.add(new NoticeItem());
        }

        this.setPageList((ArrayList) iJceInputStream.read(defaultNotices, 18, false));
        if (defaultUpdates == null) {
            defaultUpdates = new ArrayList();
            defaultUpdates.add(new UpdateItem());
        }

        this.setActionList((ArrayList) iJceInputStream.read(defaultUpdates, 19, false));
        if (defaultSamples == null) {
            defaultSamples = new ArrayList();
            defaultSamples.add(new SampleItem());
        }

        this.setCustomList((ArrayList) iJceInputStream.read(defaultSamples, 20, false));
        // Tag 21 sits among the list tags, so this string read comes between two list reads rather
        // than with the other strings.
        this.setCarrier(iJceInputStream.readString(21, false));
        if (defaultReports == null) {
            defaultReports = new ArrayList();
            defaultReports.add(new ReportItem());
        }

        this.setFrameList((ArrayList) iJceInputStream.read(defaultReports, 22, false));
        this.setCountry(iJceInputStream.readString(23, false));
        if (defaultMetrics == null) {
            defaultMetrics = new ArrayList();
            defaultMetrics.add(new MetricItem());
        }

        this.setTaskList((ArrayList) iJceInputStream.read(defaultMetrics, 24, false));
        this.setLanguage(iJceInputStream.readString(25, false));
        // Read with the current timestamp, as the int fields are.
        this.setTimestamp(iJceInputStream.read(this.timestamp, 26, false));
    }

    @Override
    public void writeTo(TaggedOutputStream iJceOutputStream) {
        // The byte field needs writeByte so that tag 0 keeps its byte form.
        iJceOutputStream.writeByte(this.eventType, 0);
        iJceOutputStream.write(this.appKey, 1);
        iJceOutputStream.write(this.sdkVersion, 2);
        iJceOutputStream.write(this.deviceId, 3);
        // From tag 4 on, strings, AppInfo and lists are written only when non-null, while tags 5
        // to 7, 12 and 26 are always written.
        if (this.imei != null) {
            iJceOutputStream.write(this.imei, 4);
        }

        iJceOutputStream.write(this.platform, 5);
        iJceOutputStream.write(this.osType, 6);
        iJceOutputStream.write(this.networkType, 7);
        if (this.osVersion != null) {
            iJceOutputStream.write(this.osVersion, 8);
        }

        if (this.manufacturer != null) {
            iJceOutputStream.write(this.manufacturer, 9);
        }

        if (this.model != null) {
            iJceOutputStream.write(this.model, 10);
        }

        if (this.macAddress != null) {
            iJceOutputStream.write(this.macAddress, 11);
        }

        iJceOutputStream.write(this.screenType, 12);
        // A null appInfo leaves tag 13 out of the output entirely.
        if (this.appInfo != null) {
            iJceOutputStream.write(this.appInfo, 13);
        }

        if (this.eventList != null) {
            iJceOutputStream.write(this.eventList, 14);
        }

        if (this.logList != null) {
            iJceOutputStream.write(this.logList, 15);
        }

        if (this.errorList != null) {
            iJceOutputStream.write(this.errorList, 16);
        }

        if (this.sensorList != null) {
            iJceOutputStream.write(this.sensorList, 17);
        }

        if (this.pageList != null) {
            iJceOutputStream.write(this.pageList, 18);
        }

        if (this.actionList != null) {
            iJceOutputStream.write(this.actionList, 19);
        }

        if (this.customList != null) {
            iJceOutputStream.write(this.customList, 20);
        }

        if (this.carrier != null) {
            iJceOutputStream.write(this.carrier, 21);
        }

        if (this.frameList != null) {
            iJceOutputStream.write(this.frameList, 22);
        }

        if (this.country != null) {
            iJceOutputStream.write(this.country, 23);
        }

        if (this.taskList != null) {
            iJceOutputStream.write(this.taskList, 24);
        }

        if (this.language != null) {
            iJceOutputStream.write(this.language, 25);
        }

        // Written even when it still holds its initial 0.
        iJceOutputStream.write(this.timestamp, 26);
    }

    /**
     * The setters assign without checks or copies; a list setter keeps the caller's reference, so
     * later changes to that list show up in writeTo.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEventList(ArrayList eventList) {
        this.eventList = eventList;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setLogList(ArrayList logList) {
        this.logList = logList;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorList(ArrayList errorList) {
        this.errorList = errorList;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSensorList(ArrayList sensorList) {
        this.sensorList = sensorList;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPageList(ArrayList pageList) {
        this.pageList = pageList;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setActionList(ArrayList actionList) {
        this.actionList = actionList;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCustomList(ArrayList customList) {
        this.customList = customList;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setFrameList(ArrayList frameList) {
        this.frameList = frameList;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setTaskList(ArrayList taskList) {
        this.taskList = taskList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
