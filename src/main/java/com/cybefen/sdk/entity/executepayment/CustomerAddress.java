/*
 * Carries a customer's address as a JSON object whose keys come from @SerializedName, such as
 * Block, Street and HouseBuildingNo. MFExecutePaymentRequest nests it under the CustomerAddress
 * key.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAddress {


    @Expose
    @SerializedName("Block")
    private String block;

    @Expose
    @SerializedName("Street")
    private String street;

    @Expose
    @SerializedName("HouseBuildingNo")
    private String houseBuildingNo;

    /**
     * Free-form address text kept apart from the block, street and house fields; nothing here
     * keeps them consistent with each other.
     */
    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("AddressInstructions")
    private String addressInstructions;

    /**
     * Leaves every field null; callers fill in parts through the setters. Under Gson's default
     * settings, null fields are left out when serializing, so parts that were never set are not
     * sent.
     */
    public CustomerAddress() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressInstructions() {
        return addressInstructions;
    }

    public String getBlock() {
        return block;
    }

    public String getHouseBuildingNo() {
        return houseBuildingNo;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressInstructions(String addressInstructions) {
        this.addressInstructions = addressInstructions;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setHouseBuildingNo(String houseBuildingNo) {
        this.houseBuildingNo = houseBuildingNo;
    }

    public void setStreet(String street) {
        this.street = street;
    }

}
