/*
 * Holds the data classes the app exchanges with its backend: login and token payloads, user and
 * consent records, device and device-group lists, push-notification settings, print-flow trees and
 * orders, and app version limits. Most classes are plain field holders with getters, and their
 * private fields are assigned in this code only through the constructors shown. The notification
 * classes add value-based equals, hashCode and toString that compare field by field, going down
 * through nested settings to the OnOff enum. AppMinimumVersion does the one piece of real work: it
 * picks a regional version record, reads the installed version name from the package manager and
 * compares the two numerically.
 */
package com.epson.port.backend.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.context.AppContext;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import app.area.Region;

import app.printer.ServerConfig;

/**
 * Suppresses unused warnings for the whole holder, because many fields here have no getter and are
 * never read in this code.
 */
@SuppressWarnings("unused")
public final class BackendData
{
    /**
     * Request body built from a device token and an endpoint; the constructor is the only way to
     * set values, and the platform field is the same for every instance.
     */
    public static final class LoginRequest
    {   public LoginRequest(String deviceToken, String snsEndpoint)
        {   DeviceToken = deviceToken;SnsEndpoint = snsEndpoint;
        }

        private String DeviceToken;
        private String SnsEndpoint;
        /**
         * Final and initialized inline, so every request carries this same literal whatever the
         * constructor receives.
         */
        private final String PushNotificationPlatform = "FCM";
    }

    /**
     * Token response; only the access, ID and refresh tokens have getters, while token_type and
     * expires_in are held but never read here.
     */
    public static final class Token
    {   public final String getAccessToken(){ return access_token;}
        public final String getIdToken(){ return id_token;}
        public final String getRefreshToken(){ return refresh_token;}

        private String access_token;
        private String refresh_token;
        private String id_token;
        private String token_type;
        /**
         * A plain int, so it reads as 0 when no value was ever assigned.
         */
        private int expires_in;
    }

    /**
     * Error result whose text can be checked against invalid_grant; the nested Companion class has
     * no members and the static instance carries no state.
     */
    public static final class TokenEndpointError
    {   public static final String invalid_grant = "invalid_grant";
        public static final Companion Companion = new Companion();
        private String error;

        public static final class Companion
        {
        }

        public final String getError(){
            return this.error;
        }
    }

    /**
     * Claims of a JWS payload; only aud, iss, sub and exp have getters, and exp and iat are plain
     * ints, so they cannot hold values above Integer.MAX_VALUE.
     */
    public static final class JwsPayload
    {   public final String getAud(){ return aud;}
        public final String getIss(){ return iss;}
        public final String getSub(){ return sub;}
        public final int getExp(){ return exp;}

        private String iss;
        private String sub;
        private String aud;
        private String acr;
        private String sid;
        private int exp;
        private int iat;
    }

    /**
     * Profile record whose sub is the only value exposed; the other fields, including the nested
     * Address, have no accessors.
     */
    public static final class UserInfo
    {   public final String getSub(){ return sub;}
        private String sub;
        private String email;
        private boolean email_verified;
        private String family_name;
        private String given_name;
        private String gender;
        private String birthdate;
        private String zoneinfo;
        private String locale;
        private String date_time_format;
        private Address address;
    }

    public static final class Address
    {   private String country;
    }

    /**
     * Wraps a single flag; when nothing was assigned it reads as false, the default for a boolean
     * field.
     */
    public static final class RegistrationState
    {   public final boolean getRegistrationState(){ return registration_state;}
        private boolean registration_state;
    }

    /**
     * User record with getters only for id and language; the remaining profile and verification
     * fields are held without accessors.
     */
    public static final class User
    {   public final String getId(){ return id;}
        public final String getLanguage(){ return language;}
        private String id;
        private String family_name;
        private String given_name;
        private String language;
        private String country;
        private String unit_system;
        private String time_style;
        private String time_zone;
        private String date_time_format;
        private String sub_email_address;
        private boolean sub_email_address_verified;
        private String date_of_birth;
        private String sex;
        private String email_address;
        private boolean email_address_verified;
        private boolean registration_completed;
    }

    /**
     * Field holder with no accessors; in this code it is reached only as the CommonPlatform field
     * of UsersMe.
     */
    public static final class CommonPlatform
    {   private String id;
        private String language;
        private String country;
        private String etag;
        private String email_address;
        private boolean email_address_verifie;
        private boolean registration_completed;
    }

    /**
     * Element type of the UsersMe Panels array, holding an Id and a DisplayMode with no accessors.
     */
    public static final class Panel
    {   private String Id;
        private String DisplayMode;
    }

    /**
     * Per-user settings record; its getters expose only the group ID and the four consent flags,
     * which are the same four flags that Agreement carries.
     */
    public static final class UsersMe
    {
        public final String getGroupId(){ return GroupId;}
        public final boolean getTermsOfUseCheckedFlag(){ return TermsOfUseCheckedFlag;}
        public final boolean getPrivacyStatementCheckedFlag(){ return PrivacyStatementCheckedFlag;}
        public final boolean getDataTransferOverseasCheckedFlag(){ return DataTransferOverseasCheckedFlag;}
        public final boolean getDisclaimerCheckedFlag(){ return DisclaimerCheckedFlag;}

        private String SubscriptionNumber;
        private boolean IsTourPanelShow;
        private boolean IsTourDialogShow;
        private boolean IsMPDialogShow;
        private boolean IsNotificationPanelShow;
        private String LastNotificationCheckedDate;
        private boolean IsRegisterDeviceDialogShow;
        private String GroupId;
        private Panel[] Panels;
        private String GroupKey;
        /**
         * The consent flags are primitives, so any flag never assigned reads as false.
         */
        private boolean TermsOfUseCheckedFlag;
        private boolean PrivacyStatementCheckedFlag;
        private boolean DataTransferOverseasCheckedFlag;
        private boolean DisclaimerCheckedFlag;
        private boolean MessageBoxCheckedFlag;
        private CommonPlatform CommonPlatform;
    }

    /**
     * Consent flags set all at once through the constructor and never changed afterward, since the
     * class has no setters.
     */
    public static final class Agreement
    {
        /**
         * These two getters return the boxed Boolean as is, so a caller that unboxes a null value
         * gets a NullPointerException.
         */
        public final Boolean getDataTransferOverseasCheckedFlag(){ return DataTransferOverseasCheckedFlag;}
        public final Boolean getDisclaimerCheckedFlag(){ return DisclaimerCheckedFlag;}
        public final boolean getPrivacyStatementCheckedFlag(){ return PrivacyStatementCheckedFlag;}
        public final boolean getTermsOfUseCheckedFlag(){ return TermsOfUseCheckedFlag;}

        public Agreement(boolean PrivacyStatementCheckedFlag, boolean TermsOfUseCheckedFlag, Boolean DataTransferOverseasCheckedFlag, Boolean DisclaimerCheckedFlag){
            this.PrivacyStatementCheckedFlag = PrivacyStatementCheckedFlag;
            this.TermsOfUseCheckedFlag = TermsOfUseCheckedFlag;
            this.DataTransferOverseasCheckedFlag = DataTransferOverseasCheckedFlag;
            this.DisclaimerCheckedFlag = DisclaimerCheckedFlag;
        }

        private boolean TermsOfUseCheckedFlag;
        private boolean PrivacyStatementCheckedFlag;
        /**
         * Boxed rather than primitive, so unlike the two flags above these can be null as well as
         * true or false.
         */
        private Boolean DataTransferOverseasCheckedFlag;
        private Boolean DisclaimerCheckedFlag;
    }

    /**
     * Serializable device entry; apart from the plain getters, getDisplayName builds a label from
     * PrinterInfoAdditional and DeviceSpecificInfo.
     */
    public static final class Device implements Serializable
    {   public final AgentInfo getAgentInfo(){ return AgentInfo;}
        // Nickname if set, otherwise the serial number
        public final String getDisplayName()
        {   PrinterInfoAdditional info = PrinterInfoAdditional;
            // Reads the field once into a local, so the null check and the getter call use the
            // same reference.
            String displayName = info != null ? info.getNickName() : null;
            // An empty nickname is not null and is returned as is. The serial fallback needs
            // DeviceSpecificInfo to be non-null, or this line throws. Example: NickName null and
            // SerialNumber "X1" gives "X1".
            return displayName == null ? DeviceSpecificInfo.getSerialNumber() : displayName;
        }
        public final DeviceSpecificInfo getDeviceSpecificInfo(){ return DeviceSpecificInfo;}
        public final PrinterInfoAdditional getPrinterInfoAdditional(){ return PrinterInfoAdditional;}

        private String Tag;
        private PrinterStatus PrinterStatus;
        private DeviceSpecificInfo DeviceSpecificInfo;
        private boolean SelfRepairFlag;
        private boolean CoverPlusFlag;
        private String SpecificData;
        private AgentInfo AgentInfo;
        private PrinterInfoAdditional PrinterInfoAdditional;
        private String PartitionId;
    }

    /**
     * Serializable wrapper around a device array; setDevices stores the given array reference
     * directly.
     */
    public static final class Devices implements Serializable
    {   public final Device[] getDevices(){ return Devices;}
        public final void setDevices(Device[] devices){ Devices = devices;}

        private String CustomerId;
        private Device[] Devices;
    }

    /**
     * Status entry with a timestamp string and an int code, without accessors.
     */
    public static final class PrinterStatus implements Serializable
    {   private String DateTime;
        private int Status;
    }

    public static final class DeviceSpecificInfo implements Serializable
    {   public final String getDeviceID(){ return DeviceID;}
        /**
         * Returns ProductName; the class has no separate model field, so the model name and the
         * product name are the same value.
         */
        public final String getModelName(){ return ProductName;}
        public final String getSerialNumber(){ return SerialNumber;}

        private String SerialNumber;
        private String Manufacturer;
        private String ProductName;
        private String DeviceID;
    }

    /**
     * Holds one int type code, exposed through getAgentTypeID.
     */
    public static final class AgentInfo implements Serializable
    {   public final int getAgentTypeID(){ return AgentTypeID;}
        private int AgentTypeID;
    }

    /**
     * Not Serializable, unlike the device classes around it, and no other class in this code
     * refers to it.
     */
    public static final class OSInfo
    {   private String Version;
        private String ServicePack;
        private int OsTypeID;
        private int ProductTypeID;
    }

    /**
     * Optional extras for a Device; getDisplayName reads NickName from here and falls back to the
     * serial number when this object or NickName is null.
     */
    public static final class PrinterInfoAdditional implements Serializable
    {   public final String getDeviceGroupId(){ return DeviceGroupId;}
        public final String getNickName(){ return NickName;}
        private String NickName;
        private String DeviceGroupId;
    }

    /**
     * Serializable wrapper around the array of device groups.
     */
    public static final class DeviceGroups implements Serializable
    {   public final DeviceGroup[] getDeviceGroups(){ return DeviceGroups;}
        private DeviceGroup[] DeviceGroups;
    }

    /**
     * One device group: an ID and a display name, both read-only.
     */
    public static final class DeviceGroup implements Serializable
    {
        public final String getDeviceGroupId(){ return DeviceGroupId;}
        public final String getName(){ return Name;}
        private String DeviceGroupId;
        private String Name;
    }

    /**
     * Notification settings payload whose four fields are all set by the constructor; All has no
     * getter here.
     */
    public static final class MobilePushNotificationInfo implements Serializable
    {   public MobilePushNotificationInfo(String version, String category, String language, All all)
        {   Version = version;                              Category = category;
            Language = language;                            All = all;
        }

        public final String getCategory(){ return this.Category;}
        public final String getLanguage(){ return this.Language;}
        public final String getVersion(){ return this.Version;}

        private String Version;
        private String Category;
        private String Language;
        private All All;
    }

    /**
     * Wraps a single Default string. It does not override equals or hashCode, so classes that
     * compare or hash it fall back to object identity: two All objects with the same Default are
     * not equal.
     */
    public static final class All implements Serializable
    {   public final String getDefault(){ return Default;}
        public All(String Default){ this.Default = Default;}
        private String Default;
    }

    /**
     * Pairs the notification settings with an SNS endpoint string, both read-only.
     */
    public static final class PushNotificationInfo
    {   public final MobilePushNotifications getMobilePushNotifications(){ return MobilePushNotifications;}
        public final String getSnsEndpoint(){ return SnsEndpoint;}

        private MobilePushNotifications MobilePushNotifications;
        private String SnsEndpoint;
    }

    /**
     * Pairs the printer-error and print-end notification entries; equals, hashCode and toString
     * all cover both fields.
     */
    public static final class MobilePushNotifications
    {   public final PrintEndPushNotification getPrintEnd(){ return PrintEnd;}
        public final PrinterErrorNotification getPrinterError(){ return PrinterError;}
        /**
         * Setters replace each entry independently, so an instance can hold one entry while the
         * other stays null.
         */
        public final void setPrinterError(PrinterErrorNotification notification){ PrinterError = notification;}
        public final void setPrintEnd(PrintEndPushNotification notification){ PrintEnd = notification;}

        @Override
        public final boolean equals(Object other)
        {   if(this == other) return true;
            else if(!(other instanceof MobilePushNotifications)) return false;
            else
            {   MobilePushNotifications notifications = (MobilePushNotifications)other;
                // Objects.equals treats two nulls as equal, so two empty instances compare equal.
                // PrinterError is checked first, and PrintEnd only when PrinterError matches.
                return !Objects.equals(PrinterError, notifications.PrinterError)
                        ? false
                        : (Objects.equals(PrintEnd, notifications.PrintEnd));
            }
        }

        @Override
        public final int hashCode(){ return PrinterError.hashCode() * 31 + PrintEnd.hashCode();}

        @Override
        public final String toString(){ return "MobilePushNotifications(PrinterError=" + PrinterError + ", PrintEnd=" + PrintEnd + ")";}

        private PrinterErrorNotification PrinterError;
        private PrintEndPushNotification PrintEnd;
    }

    /**
     * Printer-error subscription made up of an ID, a numeric serial, an endpoint and the error
     * settings; instances are compared by the value of all four.
     */
    public static final class PrinterErrorNotification
    {   public final String getMobilePushNotificationId(){ return MobilePushNotificationId;}
        public final PrinterErrorPushNotificationInfo getMobilePushNotificationInfo(){ return MobilePushNotificationInfo;}

        @Override
        public final boolean equals(Object other)
        {   if(this == other) return true;
            else if(!(other instanceof PrinterErrorNotification)) return false;
            else
            {   if(!Objects.equals(MobilePushNotificationId, ((PrinterErrorNotification)other).MobilePushNotificationId)) return false;
                else if(SerialNumber != ((PrinterErrorNotification)other).SerialNumber) return false;
                else if(!Objects.equals(SnsEndpoint, ((PrinterErrorNotification)other).SnsEndpoint)) return false;
                else
                {   return Objects.equals(MobilePushNotificationInfo, ((PrinterErrorNotification)other).MobilePushNotificationInfo);
                }
            }
        }

        @Override
        public final int hashCode(){
            // Folds each field as result*31 + next; the three reference fields must be non-null,
            // and int overflow simply wraps around.
            int result = MobilePushNotificationId.hashCode();
            result = result * 31 + Integer.hashCode(SerialNumber);
            result = result * 31 + SnsEndpoint.hashCode();
            result = result * 31 + MobilePushNotificationInfo.hashCode();
            return result;
        }

        @Override
        public final String toString()
        { return "PrinterErrorNotification(MobilePushNotificationId=" + MobilePushNotificationId + ", SerialNumber=" + SerialNumber + ", SnsEndpoint=" + SnsEndpoint + ", MobilePushNotificationInfo=" + MobilePushNotificationInfo + ")";
        }

        private String MobilePushNotificationId;
        private int SerialNumber;
        private String SnsEndpoint;
        private PrinterErrorPushNotificationInfo MobilePushNotificationInfo;
    }

    /**
     * Printer-error notification settings: category, language, version, four NotificationSetting
     * severity levels and an All default.
     */
    public static final class PrinterErrorPushNotificationInfo implements Serializable
    {   public final All getAll(){ return All;}
        public final String getCategory(){ return Category;}
        public final NotificationSetting getError(){ return Error;}
        public final NotificationSetting getFatalError(){ return FatalError;}
        public final String getLanguage(){ return Language;}
        public final NotificationSetting getServiceCallError(){ return ServiceCallError;}
        public final String getVersion(){ return Version;}
        public final NotificationSetting getWarning(){ return Warning;}

        /**
         * The four severity settings start out null, and this class has no setter for them, so an
         * instance built here has no per-level choice.
         */
        public PrinterErrorPushNotificationInfo(String category, String language, String version, All all)
        {   this.Category = category;
            this.Language = language;
            this.Version = version;
            this.ServiceCallError = null;
            this.FatalError = null;
            this.Warning = null;
            this.Error = null;
            this.All = all;
        }

        /**
         * Compares the eight fields in declaration order and stops at the first mismatch; All is
         * compared by identity, as noted on that class.
         */
        @Override
        public final boolean equals(Object other)
        {   if(this == other) return true;
            else if(!(other instanceof PrinterErrorPushNotificationInfo)) return false;
            else
            {   if(!Objects.equals(Category, ((PrinterErrorPushNotificationInfo)other).Category)) return false;
                else if(!Objects.equals(Language, ((PrinterErrorPushNotificationInfo)other).Language)) return false;
                else if(!Objects.equals(Version, ((PrinterErrorPushNotificationInfo)other).Version)) return false;
                else if(!Objects.equals(ServiceCallError, ((PrinterErrorPushNotificationInfo)other).ServiceCallError)) return false;
                else if(!Objects.equals(FatalError, ((PrinterErrorPushNotificationInfo)other).FatalError)) return false;
                else if(!Objects.equals(Warning, ((PrinterErrorPushNotificationInfo)other).Warning)) return false;
                else if(!Objects.equals(Error, ((PrinterErrorPushNotificationInfo)other).Error)) return false;
                else
                {   return Objects.equals(All, ((PrinterErrorPushNotificationInfo)other).All);
                }
            }
        }

        @Override
        public final int hashCode()
        {
            // Category, Language and Version are hashed directly and must be non-null, while the
            // four settings and All count as 0 when null. Example: with all five of those fields
            // null, each of the last five steps only multiplies by 31.
            int result = Category.hashCode();
            result = result * 31 + Language.hashCode();
            result = result * 31 + Version.hashCode();
            result = result * 31 + (ServiceCallError != null ? ServiceCallError.hashCode() : 0);
            result = result * 31 + (FatalError != null ? FatalError.hashCode() : 0);
            result = result * 31 + (Warning != null ? Warning.hashCode() : 0);
            result = result * 31 + (Error != null ? Error.hashCode() : 0);
            result = result * 31 + (All != null ? All.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString()
        {   return "PrinterErrorPushNotificationInfo(Category=" + Category + ", Language=" + Language + ", Version=" + Version + ", ServiceCallError=" + ServiceCallError + ", FatalError=" + FatalError + ", Warning=" + Warning + ", Error=" + Error + ", All=" + All + ")";
        }

        private String Category;
        private String Language;
        private String Version;
        private NotificationSetting ServiceCallError;
        private NotificationSetting FatalError;
        private NotificationSetting Warning;
        private NotificationSetting Error;
        private All All;
    }

    /**
     * Print-end subscription; it has the same shape and equality rules as
     * PrinterErrorNotification, but holds a PrintEndPushNotificationInfo.
     */
    public static final class PrintEndPushNotification {
        public final String getMobilePushNotificationId()
        {
            return this.MobilePushNotificationId;
        }

        public final PrintEndPushNotificationInfo getMobilePushNotificationInfo() {
            return this.MobilePushNotificationInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PrintEndPushNotification)) {
                return false;
            } else {
                if (!Objects.equals(this.MobilePushNotificationId, ((PrintEndPushNotification) other).MobilePushNotificationId)) {
                    return false;
                } else if (this.SerialNumber != ((PrintEndPushNotification) other).SerialNumber) {
                    return false;
                } else if (!Objects.equals(this.SnsEndpoint, ((PrintEndPushNotification) other).SnsEndpoint)) {
                    return false;
                } else {
                    return Objects.equals(this.MobilePushNotificationInfo, ((PrintEndPushNotification) other).MobilePushNotificationInfo);
                }
            }
        }

        @Override
        public final int hashCode() {
            // All three reference fields are dereferenced, so each must be non-null for the hash
            // to succeed.
            int result = this.MobilePushNotificationId.hashCode();
            result = result * 31 + Integer.hashCode(this.SerialNumber);
            result = result * 31 + this.SnsEndpoint.hashCode();
            result = result * 31 + this.MobilePushNotificationInfo.hashCode();
            return result;
        }

        @Override
        public final String toString()
        {
            return "PrintEndPushNotification(MobilePushNotificationId=" + this.MobilePushNotificationId + ", SerialNumber=" + this.SerialNumber + ", SnsEndpoint=" + this.SnsEndpoint + ", MobilePushNotificationInfo=" + this.MobilePushNotificationInfo + ")";
        }

        private String MobilePushNotificationId;
        private int SerialNumber;
        private String SnsEndpoint;
        private PrintEndPushNotificationInfo MobilePushNotificationInfo;
    }

    /**
     * Print-end settings; Category, Language and Version have no getters, and only the three
     * outcome settings are exposed.
     */
    public static final class PrintEndPushNotificationInfo {
        public final NotificationSetting getAborted() {
            return this.Aborted;
        }

        public final NotificationSetting getCanceled() {
            return this.Canceled;
        }

        public final NotificationSetting getCompleted() {
            return this.Completed;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PrintEndPushNotificationInfo)) {
                return false;
            } else {
                // Checks Category, Language and Version first and then the three outcome settings,
                // returning false at the first difference.
                if (!Objects.equals(this.Category, ((PrintEndPushNotificationInfo) other).Category)) {
                    return false;
                } else if (!Objects.equals(this.Language, ((PrintEndPushNotificationInfo) other).Language)) {
                    return false;
                } else if (!Objects.equals(this.Version, ((PrintEndPushNotificationInfo) other).Version)) {
                    return false;
                } else if (!Objects.equals(this.Completed, ((PrintEndPushNotificationInfo) other).Completed)) {
                    return false;
                } else if (!Objects.equals(this.Canceled, ((PrintEndPushNotificationInfo) other).Canceled)) {
                    return false;
                } else {
                    return Objects.equals(this.Aborted, ((PrintEndPushNotificationInfo) other).Aborted);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Dereferences every field, including the three settings, so all six must be non-null
            // for the hash to succeed.
            int result = this.Category.hashCode();
            result = result * 31 + this.Language.hashCode();
            result = result * 31 + this.Version.hashCode();
            result = result * 31 + this.Completed.hashCode();
            result = result * 31 + this.Canceled.hashCode();
            result = result * 31 + this.Aborted.hashCode();
            return result;
        }

        @Override
        public final String toString()
        {
            return "PrintEndPushNotificationInfo(Category=" + this.Category + ", Language=" + this.Language + ", Version=" + this.Version + ", Completed=" + this.Completed + ", Canceled=" + this.Canceled + ", Aborted=" + this.Aborted + ")";
        }

        private String Category;
        private String Language;
        private String Version;
        private NotificationSetting Completed;
        private NotificationSetting Canceled;
        private NotificationSetting Aborted;
    }

    /**
     * A single on/off choice backed by OnOff; equality and hashing both follow that one value.
     */
    public static final class NotificationSetting implements Serializable {
        public final OnOff getDefault() {
            return this.Default;
        }

        /**
         * Maps true to on and false to off, so this setter can only store one of the two
         * constants.
         */
        public final void setDefault(boolean enabled) {
            this.Default = enabled ? OnOff.on : OnOff.off;
        }

        /**
         * Delegates to the constant's isEnabled and throws NullPointerException if Default was
         * never set.
         */
        public final boolean isDefault() {
            return this.Default.isEnabled();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NotificationSetting)) {
                return false;
            } else {
                // Enum constants are singletons, so == compares their values.
                return this.Default == ((NotificationSetting) other).Default;
            }
        }

        @Override
        public final int hashCode() {
            // Needs Default to be non-null. Enum hashCode is based on identity, so the number can
            // change from one run to the next.
            return this.Default.hashCode();
        }

        @Override
        public final String toString()
        {
            return "NotificationSetting(Default=" + this.Default + ")";
        }

        private OnOff Default;
    }

    /**
     * Tree node for a print-flow listing: each node can hold a file entry, an order entry and
     * child nodes of the same type, giving a recursive structure.
     */
    public static final class PFObject{
        public final PFObject[] getChildren(){
            return this.Children;
        }

        public final String getComment(){
            return this.Comment;
        }

        public final PFObject.FileJObject getFile(){
            return this.File;
        }

        public final String getId(){
            return this.Id;
        }

        public final String getName(){
            return this.Name;
        }

        public final PFObject.OrderJObject getOrder(){
            return this.Order;
        }

        private String Id;
        private String Name;
        private String Comment;
        private String CreatedAt;
        private String UpdatedAt;
        private FileJObject File;
        /**
         * Child nodes of the same type; the tree has no parent link, so code that walks it must
         * track its own path.
         */
        private PFObject[] Children;
        private PFObject.OrderJObject Order;
        /**
         * FolderJObject declares no fields, and this field has no getter.
         */
        private PFObject.FolderJObject Folder;

        /**
         * File entry whose quantity and workflow steps are exposed; Size, Category and Status are
         * held without getters.
         */
        public static final class FileJObject{
            public final int getQuantity(){
                return this.Quantity;
            }

            public final PFObject.FileJObject.WorkFlowJObject[] getWorkFlow(){
                return this.WorkFlow;
            }

            private long Size;
            private int Category;
            private int Quantity;
            private WorkFlowJObject[] WorkFlow;
            private int Status;

            /**
             * One workflow step with an ID and a quantity.
             */
            public static final class WorkFlowJObject{
                public final String getId(){
                    return this.Id;
                }

                public final int getQuantity(){
                    return this.Quantity;
                }

                private String Id;
                private int Quantity;
            }
        }

        public static final class FolderJObject{
        }

        /**
         * Order entry inside a PFObject; its getters return the stored values without any
         * conversion.
         */
        public static final class OrderJObject{
            public final String getClientName(){ return this.ClientName;}
            public final String getDeliveryDateTime(){ return this.DeliveryDateTime;}
            public final String getOrderNumber(){ return this.OrderNumber;}
            public final int getPriority(){ return this.Priority;}
            public final int getStatus(){ return this.Status;}
            /**
             * Only Status 1 counts as active; any other value, including the default 0, is
             * inactive.
             */
            public final boolean isActive(){ return this.Status == 1;}
            /**
             * Overwrites the date with a fixed literal rather than null, so later reads still
             * return a non-null string.
             */
            public final void clearDeliveryDateTime(){ this.DeliveryDateTime = "19990101T145959Z";}

            private String OrderNumber;
            private String ClientName;
            private String DeliveryDateTime;
            private int Priority;
            private int Status;
        }
    }

    /**
     * Two constants that each override isEnabled in their own body; flag keeps the lowercase text
     * given to the constructor.
     */
    public enum OnOff
    {
        on("on")
        {
            @Override
            public final boolean isEnabled(){ return true;}
        },
        off("off")
        {
            @Override
            public final boolean isEnabled(){ return false;}
        };

        OnOff(String value) { this.flag = value; }
        private final String flag;
        /**
         * Declared abstract, so every constant must supply its own body, and a new constant
         * without one will not compile.
         */
        public abstract boolean isEnabled();
    }

    /**
     * Holds one flag that starts false, with no accessors.
     */
    public static final class PushNotificationActivate
    {   private boolean ActivateFlag = false;
    }

    /**
     * Payload for adding a printer notification: a String serial, an endpoint and the settings,
     * all fixed at construction.
     */
    public static final class PrinterNotificationAddInfo implements Serializable {
        public PrinterNotificationAddInfo(String SerialNumber, String SnsEndpoint, MobilePushNotificationInfo MobilePushNotificationInfo) {
            this.SerialNumber = SerialNumber;
            this.SnsEndpoint = SnsEndpoint;
            this.MobilePushNotificationInfo = MobilePushNotificationInfo;
        }

        public final MobilePushNotificationInfo getMobilePushNotificationInfo() {
            return this.MobilePushNotificationInfo;
        }

        public final String getSerialNumber() {
            return this.SerialNumber;
        }

        public final String getSnsEndpoint() {
            return this.SnsEndpoint;
        }

        private String SerialNumber;
        private String SnsEndpoint;
        private MobilePushNotificationInfo MobilePushNotificationInfo;
    }

    /**
     * Update payload that carries only the notification settings.
     */
    public static final class PrinterNotificationUpdateInfo implements Serializable {
        public PrinterNotificationUpdateInfo(MobilePushNotificationInfo MobilePushNotificationInfo) {
            this.MobilePushNotificationInfo = MobilePushNotificationInfo;
        }

        private MobilePushNotificationInfo MobilePushNotificationInfo;
    }

    /**
     * Array wrapper compared with Arrays.equals: two wrappers match when their arrays have the
     * same length and equal elements in each position, and two null arrays also match.
     */
    public static final class PrinterNotifications implements Serializable {
        public final PrinterNotification[] getMobilePushNotifications() {
            return this.MobilePushNotifications;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PrinterNotifications)) {
                return false;
            } else {
                return Arrays.equals(this.MobilePushNotifications, ((PrinterNotifications) other).MobilePushNotifications);
            }
        }

        @Override
        public final int hashCode() {
            // Arrays.hashCode gives 0 for a null array and otherwise combines the element hashes,
            // which keeps it consistent with the element-wise equals.
            return Arrays.hashCode(this.MobilePushNotifications);
        }

        @Override
        public final String toString() {
            // Arrays.toString prints "null" for a null array instead of throwing.
            return "PrinterNotifications(MobilePushNotifications=" + Arrays.toString(this.MobilePushNotifications) + ")";
        }

        private PrinterNotification[] MobilePushNotifications;
    }

    /**
     * Element type of PrinterNotifications; unlike PrinterErrorNotification, it stores the serial
     * number as a String.
     */
    public static final class PrinterNotification implements Serializable {
        public final String getMobilePushNotificationId() {
            return this.MobilePushNotificationId;
        }

        public final PrinterErrorPushNotificationInfo getMobilePushNotificationInfo() {
            return this.MobilePushNotificationInfo;
        }

        public final String getSerialNumber() {
            return this.SerialNumber;
        }

        public final String getSnsEndpoint() {
            return this.SnsEndpoint;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PrinterNotification)) {
                return false;
            } else {
                if (!Objects.equals(this.MobilePushNotificationId, ((PrinterNotification) other).MobilePushNotificationId)) {
                    return false;
                } else if (!Objects.equals(this.SerialNumber, ((PrinterNotification) other).SerialNumber)) {
                    return false;
                } else if (!Objects.equals(this.SnsEndpoint, ((PrinterNotification) other).SnsEndpoint)) {
                    return false;
                } else {
                    return Objects.equals(this.MobilePushNotificationInfo, ((PrinterNotification) other).MobilePushNotificationInfo);
                }
            }
        }

        @Override
        public final int hashCode() {
            // All four fields are dereferenced, so the hash needs each one to be non-null.
            int result = this.MobilePushNotificationId.hashCode();
            result = result * 31 + this.SerialNumber.hashCode();
            result = result * 31 + this.SnsEndpoint.hashCode();
            result = result * 31 + this.MobilePushNotificationInfo.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "PrinterNotification(MobilePushNotificationId=" + this.MobilePushNotificationId + ", SerialNumber=" + this.SerialNumber + ", SnsEndpoint=" + this.SnsEndpoint + ", MobilePushNotificationInfo=" + this.MobilePushNotificationInfo + ")";
        }

        public PrinterNotification(String MobilePushNotificationId, String SerialNumber, String SnsEndpoint, PrinterErrorPushNotificationInfo MobilePushNotificationInfo) {
            this.MobilePushNotificationId = MobilePushNotificationId;
            this.SerialNumber = SerialNumber;
            this.SnsEndpoint = SnsEndpoint;
            this.MobilePushNotificationInfo = MobilePushNotificationInfo;
        }

        private String MobilePushNotificationId;
        private String SerialNumber;
        private String SnsEndpoint;
        private PrinterErrorPushNotificationInfo MobilePushNotificationInfo;
    }

    /**
     * Order record built through its constructor; only the jobs array and the expanded flag can
     * change after that.
     */
    public static final class Order {
        private Date deliveryDate;
        private Job[] jobs;
        private boolean expanded;
        private String id;
        private String name;
        private String number;
        private String client;
        private Priority priority;

        private int status;

        /**
         * Normal carries code 0 and High code 1, exposed through getPriority; the nested Companion
         * has no members.
         */
        public enum Priority {
            Normal(0),
            High(1);

            public static final Companion Companion = new Companion();
            private final int priority;

            private Priority(int priority) {
                this.priority = priority;
            }

            public final int getPriority() {
                return this.priority;
            }

            public static final class Companion {
            }

        }

        public Order(String id, String name, String number, String client, BackendData.Order.Priority priority, Date deliveryDate, int status, BackendData.Order.Job[] jobs, boolean expanded) {
            this.id = id;
            this.name = name;
            this.number = number;
            this.client = client;
            this.priority = priority;
            this.deliveryDate = deliveryDate;
            this.status = status;
            this.jobs = jobs;
            this.expanded = expanded;
        }

        public final String getId() { return this.id; }

        public final String getName() { return this.name; }

        public final String getNumber() { return this.number; }

        public final String getClient() { return this.client; }

        public final BackendData.Order.Priority getPriority() { return this.priority; }

        public final Date getDeliveryDate() { return this.deliveryDate; }

        public final int getStatus() { return this.status; }

        public final Job[] getJobs(){
            return this.jobs;
        }
        /**
         * Replaces the array reference; callers holding the old array keep seeing the old jobs.
         */
        public final void setJobs(Job[] jobs){
            this.jobs = jobs;
        }

        /**
         * Same rule as OrderJObject.isActive: only status 1 is active.
         */
        public final boolean isActive(){
            return status == 1;
        }
        public final boolean isExpanded(){
            return expanded;
        }

        public final void setExpanded(boolean expanded){ this.expanded = expanded;}


        /**
         * One job inside an Order: file name, quantity, per-status totals and a comment, all set
         * by the constructor.
         */
        public static final class Job {
            public Job(String id, String fileName, int quantity, BackendData.Order.JobStatusTotal[] statuses, String comment) {
                this.id = id;
                this.fileName = fileName;
                this.quantity = quantity;
                this.statuses = statuses;
                this.comment = comment;
            }

            public final String getComment() { return this.comment; }

            public final String getFileName() { return this.fileName; }

            public final String getId() { return this.id; }

            public final int getQuantity() { return this.quantity; }

            public final BackendData.Order.JobStatusTotal[] getStatuses() { return this.statuses; }

            private String id;
            private String fileName;
            private int quantity;
            private BackendData.Order.JobStatusTotal[] statuses;
            private String comment;

        }


        public static final class JobStatusTotal {
            /**
             * Takes quantity first and then id and name, an order that differs from the fields.
             * Because id and name are both Strings, swapping them still compiles, so callers must
             * pass them in this order.
             */
            public JobStatusTotal(int quantity, String id, String name) {
                this.Id = id;
                this.name = name;
                this.quantity = quantity;
            }

            public final String getId() { return this.Id; }

            public final String getName() { return this.name; }

            public final int getQuantity() { return this.quantity; }

            private String Id;
            private String name;
            private int quantity;

        }

    }

    /**
     * isValid starts false and invalidate only sets it to false, so no method in this class ever
     * makes it true.
     */
    public static final class ProductionFlowConfirmation {
        public final boolean isValid() {
            return this.isValid;
        }

        public final void invalidate() {
            this.isValid = false;
        }
        private boolean isValid;
    }

    /**
     * Named group of tasks; only the task array has a getter.
     */
    public static final class WorkFlowGroup{
        public final WorkFlowGroup.Task[] getTasks(){
            return this.Tasks;
        }

        private String GroupName;
        private WorkFlowGroup.Task[] Tasks;

        /**
         * One task with an ID and a name.
         */
        public static final class Task {
            public final String getId(){
                return this.Id;
            }

            public final String getName(){
                return this.Name;
            }

            private String Id;
            private String Name;
        }

    }

    /**
     * Classifies the sales company by a case-insensitive match on SalesCompany; CountryCode is
     * held without an accessor.
     */
    public static final class GeoLocationInformation {
        public final boolean isEai(){
            // Calling equalsIgnoreCase on the literal makes a null SalesCompany return false, so
            // both checks are false when it is missing; "eai" and "Eai" also match.
            return "EAI".equalsIgnoreCase(this.SalesCompany);
        }
        public final boolean isEcc(){
            return "ECC".equalsIgnoreCase(this.SalesCompany);
        }

        private String CountryCode;
        private String SalesCompany;
    }

    /**
     * Minimum-version records for the cn and ww regions; getUpdateUriIfNeeded picks one of them
     * and compares it with the installed version.
     */
    public static final class AppMinimumVersion {
        private AppMinimumVersion.AppVersionInfo cn;
        private AppMinimumVersion.AppVersionInfo ww;

        // Returns the update URI when the installed version is below the minimum for this region, else ""
        public final String getUpdateUriIfNeeded() {
            // Starts empty, so every path that finds no update, including the caught exception,
            // returns "" rather than null.
            String result = "";
            Context context = AppContext.get();

            try {
                String minVersion;
                String updateUri;
                // WORLD_WIDE and EAI both read the ww record, only isZhRcnRegion selects cn, and
                // any other area leaves minVersion empty, which skips the check.
                if (ServerConfig.getTargetArea().equals(Region.WORLD_WIDE)) {
                    minVersion = this.ww.getAndroid().getMinVersion();
                    updateUri = this.ww.getAndroid().getUpdateUri();
                } else if (ServerConfig.getTargetArea().equals(Region.EAI)) {
                    minVersion = this.ww.getAndroid().getMinVersion();
                    updateUri = this.ww.getAndroid().getUpdateUri();
                } else if (ServerConfig.isZhRcnRegion()) {
                    minVersion = this.cn.getAndroid().getMinVersion();
                    updateUri = this.cn.getAndroid().getUpdateUri();
                } else {
                    minVersion = "";
                    updateUri = "";
                }

                // An empty minVersion means there is no requirement, so the package lookup is
                // skipped and the result stays "".
                if (minVersion.length() > 0) {
                    PackageInfo packageInfo;
                    // On API 33 (TIRAMISU) and later, flags are passed as PackageInfoFlags; older
                    // releases use the int overload, and both calls request the same GET_META_DATA
                    // flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
                    } else {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    }

                    // versionName must fit the form isVersionLower parses. Parts that are not
                    // numbers throw NumberFormatException, which is not caught here, so it reaches
                    // the caller.
                    String versionName = packageInfo.versionName;
                    // Example: installed 1.2.3 against minimum 1.3.0 is lower, so the update URI
                    // is returned; installed 1.3.0 gives "".
                    if (isVersionLower(versionName, minVersion)) {
                        result = updateUri;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Reached when the package manager cannot find this app's own package name; the
                // stack trace is printed and "" is returned.
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Per-region record holding an android and an ios entry; only android has a getter.
         */
        public static final class AppVersionInfo {
            private AppVersionInfo.VersionInfo android;
            private AppVersionInfo.VersionInfo ios;

            public final AppVersionInfo.VersionInfo getAndroid(){
               return this.android;
            }

            /**
             * A minimum version string and the URI to offer when the installed version is below
             * it.
             */
            public static final class VersionInfo {
                public final String getMinVersion(){
                    return this.minVersion;
                }
                public final String getUpdateUri(){
                    return this.updateUri;
                }
                private String minVersion;
                private String updateUri;
            }
        }

        // Compares "major.minor.patch" versions; true when target is older than src
        public static boolean isVersionLower(String target, String src) {
            // The -1 limit keeps trailing empty parts, so "1.2." splits into three parts with an
            // empty last one, which Integer.parseInt rejects.
            String[] targetVersion = target.split("\\.", -1);
            String[] srcVersion = src.split("\\.", -1);
            // Starts true, so a target with a lower major version falls through and returns true.
            boolean result = true;
            // Major versions decide first: a higher target major returns false, a lower one keeps
            // true, and only equal majors go on to the minor part. Example: 2.0.0 against 1.9.9
            // returns false without reading the other parts.
            if (Integer.parseInt(targetVersion[0]) >= Integer.parseInt(srcVersion[0])) {
                if (Integer.parseInt(targetVersion[0]) != Integer.parseInt(srcVersion[0])) {
                    result = false;
                } else {
                    boolean lower;
                    // With equal majors, a lower minor is lower and a higher minor is not. Equal
                    // minors go on to the patch, where an equal patch counts as not lower.
                    // Example: 1.2.3 vs 1.2.3 gives false; 1.2.2 vs 1.2.3 gives true.
                    if (Integer.parseInt(targetVersion[1]) >= Integer.parseInt(srcVersion[1])) {
                        if (Integer.parseInt(targetVersion[1]) != Integer.parseInt(srcVersion[1])) {
                            lower = false;
                        } else if (Integer.parseInt(targetVersion[2]) >= Integer.parseInt(srcVersion[2])) {
                            lower = false;
                        } else {
                            lower = true;
                        }
                    } else {
                        lower = true;
                    }

                    result = lower;
                }
            }

            // Returns true only when the target is strictly older, so equal versions give false.
            return result;
        }
    }
}
