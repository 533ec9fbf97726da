/*
 * One sport a user plays, with sport type, play type, level and age, all strings.
 */
package com.renvemex.yuedao.domain;

public class UserSportType {
	public String playAge;
	public String playLevel;
	public String playType;
	public String sportType;
}
