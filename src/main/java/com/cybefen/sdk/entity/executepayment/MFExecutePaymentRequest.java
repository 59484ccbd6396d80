/*
 * Holds the body of a payment execution request. Gson turns each exposed field into the JSON key
 * named by @SerializedName, nesting a CustomerAddress, lists of InvoiceItem and Supplier, and a
 * RecurringModel. Callers choose one of three constructors for the values they have and set the
 * rest through setters. The callback and error URLs have no setters and are read from Const when
 * the object is built. No field is validated here.
 */
package com.cybefen.sdk.entity.executepayment;

import com.cybefen.sdk.utils.Const;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFExecutePaymentRequest {

    @Expose
    @SerializedName("PaymentMethodId")
    private Integer paymentMethodId;

    @Expose
    @SerializedName("CustomerName")
    private String customerName;

    @Expose
    @SerializedName("DisplayCurrencyIso")
    private String displayCurrencyIso;

    @Expose
    @SerializedName("MobileCountryCode")
    private String mobileCountryCode;

    @Expose
    @SerializedName("CustomerMobile")
    private String customerMobile;

    @Expose
    @SerializedName("CustomerEmail")
    private String customerEmail;

    /**
     * Boxed, so it can be null. Because it is a double, a total computed as 0.1 + 0.2 is stored as
     * 0.30000000000000004.
     */
    @Expose
    @SerializedName("InvoiceValue")
    private Double invoiceValue;


    /**
     * Field initializers run on each construction, right after super(); being final with no
     * setter, it keeps the value Const gave at that moment.
     */
    @Expose
    @SerializedName("CallBackUrl")
    private final String callBackUrl = Const.INSTANCE.getCALL_BACK_URL();

    /**
     * Set the same way as callBackUrl, for the ErrorUrl key.
     */
    @Expose
    @SerializedName("ErrorUrl")
    private final String errorUrl = Const.INSTANCE.getERROR_URL();

    @Expose
    @SerializedName("Language")
    private String language;

    @Expose
    @SerializedName("CustomerReference")
    private String customerReference;
    @Expose
    @SerializedName("CustomerCivilId")
    private String customerCivilId;

    @Expose
    @SerializedName("UserDefinedField")
    private String userDefinedField;


    @Expose
    @SerializedName("CustomerAddress")
    private CustomerAddress customerAddress;

    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;

    /**
     * Gson writes an empty list as [], while a null field is omitted under default settings; the
     * two therefore produce different request bodies.
     */
    @Expose
    @SerializedName("InvoiceItems")
    private List<InvoiceItem> invoiceItems = null;

    @Expose
    @SerializedName("Suppliers")
    private List<Supplier> suppliers = null;

    /**
     * No constructor takes this; only setRecurringModel fills it.
     */
    @Expose
    @SerializedName("RecurringModel")
    private RecurringModel recurringModel = null;

    /**
     * No constructor fills this; only setSessionId does.
     */
    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    /**
     * Deprecated single-supplier fields kept alongside the suppliers list; if both are set, both
     * are serialized and nothing here picks one.
     */
    @Deprecated
    @Expose
    @SerializedName("SupplierCode")
    private Integer supplierCode;

    @Deprecated
    @Expose
    @SerializedName("SupplierValue")
    private Double supplierValue;

    /**
     * Filled only through setSourceInfo.
     */
    @Expose
    @SerializedName("SourceInfo")
    private String sourceInfo;

    /**
     * Sets only the amount; paymentMethodId and the customer fields stay null until set.
     */
    public MFExecutePaymentRequest(Double invoiceValue) {
        super();
        this.invoiceValue = invoiceValue;
    }

    /**
     * Assigns each parameter to its same-named field. recurringModel, sessionId, sourceInfo and
     * the deprecated supplier fields are not among them and stay null. The lists are stored
     * without copying, so later changes the caller makes to them appear in this request.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, String customerName, String displayCurrencyIso, String mobileCountryCode, String customerMobile, String customerEmail, Double invoiceValue, String language, String customerReference, String customerCivilId, String userDefinedField, CustomerAddress customerAddress, String expiryDate, List<InvoiceItem> invoiceItems, List<Supplier> suppliers) {
        super();
        this.paymentMethodId = paymentMethodId;
        this.customerName = customerName;
        this.displayCurrencyIso = displayCurrencyIso;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        this.invoiceItems = invoiceItems;
        this.suppliers = suppliers;
    }

    /**
     * For a known payment method and amount; customer details stay null.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, Double invoiceValue) {
        super();
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerCivilId() {
        return customerCivilId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getDisplayCurrencyIso() {
        return displayCurrencyIso;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request.
     */
    public List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public Double getInvoiceValue() {
        return invoiceValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public RecurringModel getRecurringModel() {
        return recurringModel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    @Deprecated
    public Integer getSupplierCode() {
        return supplierCode;
    }

    @Deprecated
    public Double getSupplierValue() {
        return supplierValue;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public String getUserDefinedField() {
        return userDefinedField;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerCivilId(String customerCivilId) {
        this.customerCivilId = customerCivilId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Stores the caller's list without copying; passing null drops InvoiceItems from default
     * serialized output.
     */
    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setRecurringModel(RecurringModel recurringModel) {
        this.recurringModel = recurringModel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @Deprecated
    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Deprecated
    public void setSupplierValue(Double supplierValue) {
        this.supplierValue = supplierValue;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public void setUserDefinedField(String userDefinedField) {
        this.userDefinedField = userDefinedField;
    }
}
