/*
 * Stores a staff member (photographer or editor) as a Realm object keyed by userId. Four @Ignore
 * flags live only on the Java instance and carry selection, pairing and schedule state. Instances
 * come from the full constructor, usually through newPhotographer or newEditor, which also set
 * staffType. setWorkTimeValid(String, String) checks another person's schedule against this one
 * and stores the outcome in isWorkTimeValid. roleType drives isSelf and
 * getCollaborationPlatformFlag, and an editor's pairings sit in a nested RealmList of this same
 * type.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import com.lanvozo.moudle_base.utils.DateUtil;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Description : 员工信息
 */

@RealmClass()
public class StaffBean implements RealmModel {
    /**flag*/
    @Ignore
    private boolean isSelected;
    @Ignore
    private boolean isAddToCollaboration;//为true时表示需要添加进合拍作品
    @Ignore
    private boolean isPaired;//是否参与了配对
    /**
     * This flag starts true, and both constructors set it to true again. Only the two
     * setWorkTimeValid overloads change it.
     */
    @Ignore
    private boolean isWorkTimeValid=true;//该人员入选的档期有没有冲突

    /**数据库常量*/
    public static final int STAFF_TYPE_PHOTOGRAPHER = 1;//摄影师
    public static final int STAFF_TYPE_EDITOR = 2;//剪辑师
    /**
     * These are the values for roleType. isSelf tests for 99, and getCollaborationPlatformFlag
     * maps these values to the platform's own codes.
     */
    public static final int ROLE_TYPE_FRIEND = 1;//归属于好友
    public static final int ROLE_TYPE_PLATFORM = 2;//归属于平台
    public static final int ROLE_TYPE_SELF = 99;//归属于自己

    /**基本数据*/
    @PrimaryKey
    private long userId;//用户id（员工id不会重复）
    private long collaborationId;
    private long staffId;
    private String name;
    private String phone;
    private String avatar;
    private int roleType;
    private long albumId;
    /**
     * The schedule bounds are kept as plain strings. They are compared only through
     * DateUtil.isFirstBigger in setWorkTimeValid.
     */
    private String workStartTime;//档期开始时间
    private String workEndTime;//档期结束时间
    private int staffType;//人员类型（摄影师、剪辑师）
    /**
     * 剪辑师专用-已配对的摄影师名单
     */
    private RealmList<StaffBean> pairedEditors;

    public boolean isWorkTimeValid() {
        return isWorkTimeValid;
    }

    public void setWorkTimeValid(boolean workTimeValid) {
        isWorkTimeValid = workTimeValid;
    }

    /**
     * Sets the flag to false when either isFirstBigger check holds: another person's start against
     * this bean's end, or this bean's start against the other's end. Every other case sets it to
     * true. For example, if this schedule ends before the other begins, the first check holds and
     * the flag becomes false. Both pairs of strings go straight to DateUtil, so they must be in a
     * format it accepts.
     */
    public void setWorkTimeValid(String otherWorkStartTime,
                                 String otherWorkEndTime) {
        //其他人的开始时间是否比自己的结束时间还要晚
        //自己的开始时间是否比其他人的结束时间还要晚
        if (DateUtil.isFirstBigger(otherWorkStartTime, workEndTime)||
                DateUtil.isFirstBigger(workStartTime, otherWorkEndTime)){
            isWorkTimeValid =false;
        }else {
            isWorkTimeValid = true;
        }
    }

    /**
     * Realm needs this no-argument constructor. It leaves every stored field at its default, so
     * staffType is 0 and pairedEditors is null.
     */
    public StaffBean() {
        isWorkTimeValid = true;
    }

    /**
     * Copies the given values but leaves staffType at 0 and pairedEditors null. The factory
     * methods below fill in the staff type.
     */
    public StaffBean(long userId, long collaborationId, long staffId, String name, String phone, String avatar, int roleType, String workStartTime, String workEndTime, long albumId) {
        this.userId = userId;
        this.collaborationId = collaborationId;
        this.staffId = staffId;
        this.name = name;
        this.phone = phone;
        this.avatar = avatar;
        this.roleType = roleType;
        this.workStartTime = workStartTime;
        this.workEndTime = workEndTime;
        this.albumId = albumId;

        isWorkTimeValid = true;
    }

    /**
     * Builds the bean through the full constructor, then sets staffType to
     * STAFF_TYPE_PHOTOGRAPHER. roleType is used as passed and is not checked against the ROLE_TYPE
     * constants.
     */
    public static StaffBean newPhotographer(long userId, long collaborationId, long staffId, String name, String phone, String avatar, int roleType, String workStartTime, String workEndTime, long albumId){
        StaffBean staffBean = new StaffBean(userId,collaborationId,staffId,name,phone,avatar,roleType,workStartTime,workEndTime,albumId);
        staffBean.setStaffType(StaffBean.STAFF_TYPE_PHOTOGRAPHER);
        return staffBean;
    }

    /**
     * Works like newPhotographer, except that staffType becomes STAFF_TYPE_EDITOR.
     */
    public static StaffBean newEditor(long userId, long collaborationId, long staffId, String name, String phone, String avatar, int roleType, String workStartTime, String workEndTime, long albumId){
        StaffBean staffBean = new StaffBean(userId,collaborationId,staffId,name,phone,avatar,roleType,workStartTime,workEndTime,albumId);
        staffBean.setStaffType(StaffBean.STAFF_TYPE_EDITOR);
        return staffBean;
    }


    /**
     * Returns true only when roleType is ROLE_TYPE_SELF (99). Friend, platform and any other value
     * give false.
     */
    public boolean isSelf(){
        return getRoleType() == ROLE_TYPE_SELF;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAddToCollaboration() {
        return isAddToCollaboration;
    }

    public void setAddToCollaboration(boolean addToCollaboration) {
        isAddToCollaboration = addToCollaboration;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public void setPaired(boolean paired) {
        isPaired = paired;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getCollaborationId() {
        return collaborationId;
    }

    public void setCollaborationId(long collaborationId) {
        this.collaborationId = collaborationId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public int getStaffType() {
        return staffType;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads and writes the pairedEditors list. The list stays null until it is set here, because
     * neither constructor creates it.
     */
    public RealmList<StaffBean> getPairStaff() {
        return pairedEditors;
    }

    public void setPairStaff(RealmList<StaffBean> pairStaff) {
        this.pairedEditors = pairStaff;
    }

    /**
     * 员工角色转合拍平台所需要的role_type（平台为1，其余为2）
     */
    public int getCollaborationPlatformFlag(){
        // Returns 1 only when roleType is ROLE_TYPE_PLATFORM. Friend (1) gives 2, platform (2)
        // gives 1, and self (99) or an unset 0 both give 2.
        return ROLE_TYPE_FRIEND==getRoleType()||ROLE_TYPE_PLATFORM!= getRoleType()?
                2:1;
    }

    @Override
    public String toString() {
        // Prints both the stored fields and the four ignored flags. pairedEditors is printed
        // through the list's own toString.
        return "StaffBean{" +
                "userId=" + userId +
                ", collaborationId=" + collaborationId +
                ", staffId=" + staffId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roleType=" + roleType +
                ", staffType=" + staffType +
                ", workStartTime='" + workStartTime + '\'' +
                ", workEndTime='" + workEndTime + '\'' +
                ", pairedEditors=" + pairedEditors +
                ", albumId=" + albumId +
                ", isPaired=" + isPaired +
                ", isAddToCollaboration=" + isAddToCollaboration +
                ", isSelected=" + isSelected +
                ", isWorkTimeValid=" + isWorkTimeValid +
                '}';
    }
}
