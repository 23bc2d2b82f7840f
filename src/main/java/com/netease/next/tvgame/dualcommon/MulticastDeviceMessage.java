/*
 * Holds one presence message with getters and setters: sender, device type, address text, message
 * type and timestamp. It travels between processes as a Parcel or by Java serialization; the
 * Parcel side uses a separate MulticastDeviceMessageCreator. getMsgTypeName maps the two known
 * message codes to names, and toString uses it to build a log line.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Presence message carrying the sender, its device type and its addresses. The parcel layout is
 * timestamp (long), sendDevice, deviceType, ipInfos, msgType. writeToParcel and readFromParcel
 * must keep the same order and types, or every later field is misread.
 */
public class MulticastDeviceMessage implements Parcelable, Serializable {
     /**
      * getMsgTypeName switches on these same literal values, so changing a code means changing its
      * case there too.
      */
     public static final int MSG_ONLINE = 100001;
     public static final int MSG_OFFLINE = 100003;
     /**
      * Android finds the Parcel creator by this exact public static name when unparcelling.
      */
     public static final Parcelable.Creator CREATOR = new MulticastDeviceMessageCreator();
     private long timestamp;
     private String sendDevice;
     private int deviceType;
     private String ipInfos;
     private int msgType;
     /**
      * Leaves every field at its default for readFromParcel or the setters to fill.
      */
     public MulticastDeviceMessage() {
     }

     public MulticastDeviceMessage(long timestamp, String sendDevice, int deviceType, String ipInfos, int msgType) {
         this.timestamp = timestamp;
         this.sendDevice = sendDevice;
         this.deviceType = deviceType;
         this.ipInfos = ipInfos;
         this.msgType = msgType;
     }


     public int getDeviceType() {
         return this.deviceType;
     }

     public void setDeviceType(int deviceType) {
         this.deviceType = deviceType;
     }

     public String getIpInfos() {
         return this.ipInfos;
     }

     public void setIpInfos(String ipInfos) {
         this.ipInfos = ipInfos;
     }

     public long getTimestamp() {
         return this.timestamp;
     }

     public void setTimestamp(long timestamp) {
         this.timestamp = timestamp;
     }

     public String getSendDevice() {
         return this.sendDevice;
     }

     public void setSendDevice(String sendDevice) {
         this.sendDevice = sendDevice;
     }

     public int getMsgType() {
         return this.msgType;
     }

     public void setMsgType(int msgType) {
         this.msgType = msgType;
     }

     @Override
     public int describeContents() {
         return 0;
     }

     /**
      * Fills an existing object in place rather than returning a new one.
      */
     public void readFromParcel(Parcel parcel) {
         this.timestamp = parcel.readLong();
         this.sendDevice = parcel.readString();
         this.deviceType = parcel.readInt();
         this.ipInfos = parcel.readString();
         this.msgType = parcel.readInt();
     }

     @Override
     public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeLong(this.timestamp);
         parcel.writeString(this.sendDevice);
         parcel.writeInt(this.deviceType);
         parcel.writeString(this.ipInfos);
         parcel.writeInt(this.msgType);
     }

     /**
      * Returns null for any type other than MSG_ONLINE or MSG_OFFLINE, so toString prints "null"
      * for unknown types.
      */
     public static String getMsgTypeName(int type) {
         String name = null;
         switch (type){
             case 100001:
                 name = "OnLine";
                 break;
             case 100003:
                 name = "OffLine";
                 break;
             default:
                 name = null;
         }
         return name;
     }

     @Override
     public String toString() {
         // Example: sendDevice "x", deviceType 1, ipInfos "a", msgType 100001 prints "SendDevice:
         // x, DeviceType: Tv, IpInfos: a, MsgType: OnLine, " with a trailing comma and space;
         // timestamp is never printed.
         StringBuffer buffer = new StringBuffer();
         buffer.append("SendDevice: ").append(this.sendDevice).append(", ");
         // Any deviceType other than 1 prints as "Phone", including 0 and TYPE_ASSIST.
         buffer.append("DeviceType: ").append(this.deviceType == 1 ? "Tv" : "Phone")
                 .append(", ");
         buffer.append("IpInfos: ").append(this.ipInfos).append(", ");
         buffer.append("MsgType: ").append(MulticastDeviceMessage.getMsgTypeName(this.msgType))
                 .append(", ");
         return buffer.toString();
     }
 }
