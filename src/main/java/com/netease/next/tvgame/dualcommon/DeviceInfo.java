/*
 * Value object that carries a device's name, address and type, and can cross process boundaries
 * either as a Parcelable or through Java serialization. writeToParcel and readFromParcel both use
 * the order name, type, address, so a field added to one must be added to the other at the same
 * position. DeviceInfoCreator rebuilds an instance by calling the no-argument constructor and then
 * readFromParcel.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DeviceInfo implements Parcelable, Serializable {
     /**
      * TYPE_HALL and TYPE_ASSIST are the type values defined here; the default type of 0 matches
      * neither.
      */
     public static final int TYPE_HALL = 1;
     public static final int TYPE_ASSIST = 2;
     /**
      * The Android framework looks up this static CREATOR field to unparcel the class.
      */
     public static final Parcelable.Creator CREATOR = new DeviceInfoCreator();
      private String address;
     private int type = 0;
      private String name = "";
     public DeviceInfo() {
     }

     /**
      * The constructor takes name, address, type, which is not the order used on the parcel.
      */
     public DeviceInfo(String name, String address, int type) {
         this.name = name;
         this.type = type;
         this.address = address;
     }


     public int getType() {
         return this.type;
     }

     public void setType(int type) {
         this.type = type;
     }

     public String getName() {
         return this.name;
     }

     public void setName(String name) {
         this.name = name;
     }

     public String getAddress() {
         return this.address;
     }

     public void setAddress(String address) {
         this.address = address;
     }

     /**
      * Must read in exactly the order writeToParcel writes; a mismatch would put the address
      * string into name and misread the int.
      */
     public void readFromParcel(Parcel parcel) {
         this.name = parcel.readString();
         this.type = parcel.readInt();
         this.address = parcel.readString();
     }

     @Override
     public int describeContents() {
         return 0;
     }

     @Override
     public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.name);
         parcel.writeInt(this.type);
         parcel.writeString(this.address);
     }
 }
