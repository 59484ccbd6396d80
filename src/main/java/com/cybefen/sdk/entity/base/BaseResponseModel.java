/*
 * Holds the fields shared by JSON responses, which Gson maps using the capitalized @SerializedName
 * keys; it has only getters and setters and no logic.
 */
package com.cybefen.sdk.entity.base;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponseModel {

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("IsSuccess")
    private Boolean isSuccess;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("ValidationErrors")
    private List<ValidationErrors> validationErrors = null;

    public Integer getId() {
        return id;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ValidationErrors> getValidationErrors() {
        return validationErrors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setValidationErrors(List<ValidationErrors> validationErrors) {
        this.validationErrors = validationErrors;
    }


}
