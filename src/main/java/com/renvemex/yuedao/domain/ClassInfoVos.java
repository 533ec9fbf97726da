/*
 * One class schedule entry, with date, week, start and end times, and the coach name.
 */
package com.renvemex.yuedao.domain;

public class ClassInfoVos {
    public String classDate;
    public String classEndTime;
    public String classId;
    public String classStartTime;
    public String coachName;
    public String date;
    public String id;
    public String week;
}
