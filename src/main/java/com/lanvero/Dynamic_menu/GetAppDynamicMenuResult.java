/*
 * Gson model for one dynamic-menu entry: school id, menu id, menu label, activity URL, role,
 * group, icon and status. All of these are kept as strings exactly as received. Each field binds
 * to the JSON key in its @SerializedName, so renaming a Java field leaves the wire format alone,
 * while changing an annotation does not. A key missing from the response leaves its field null.
 * Home_Screen collects these entries into the list it passes to Menu_Dynami_Adapter.
 */
package com.lanvero.Dynamic_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppDynamicMenuResult {
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    @SerializedName("MenuId")
    @Expose
    private String menuId;
    @SerializedName("AppMenu")
    @Expose
    private String appMenu;
    /**
     * Kept as a plain string; no URL parsing or checking happens in this class.
     */
    @SerializedName("MenuActivityUrl")
    @Expose
    private String menuActivityUrl;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("MenuGroup")
    @Expose
    private String menuGroup;
    @SerializedName("MenuImageIcon")
    @Expose
    private String menuImageIcon;
    /**
     * Kept as text, so any check on it has to compare strings.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(String appMenu) {
        this.appMenu = appMenu;
    }

    public String getMenuActivityUrl() {
        return menuActivityUrl;
    }

    public void setMenuActivityUrl(String menuActivityUrl) {
        this.menuActivityUrl = menuActivityUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getMenuGroup() {
        return menuGroup;
    }

    public void setMenuGroup(String menuGroup) {
        this.menuGroup = menuGroup;
    }

    public String getMenuImageIcon() {
        return menuImageIcon;
    }

    public void setMenuImageIcon(String menuImageIcon) {
        this.menuImageIcon = menuImageIcon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
