/*
 * Login reply whose entity carries the token, user ID, UserInfo profile, messaging server entry,
 * password-set flag and the user's sport types.
 */
package com.renvemex.yuedao.domain;

import java.util.List;

public class NewUserInfoDomain extends BaseData<NewUserInfoDomain.LoginEntity> {

	public class LoginEntity extends BaseEntity {
		public EmsgServerEntity emsgServer;
		public boolean isSetPwd;
		public String token;
		public UserInfo user;
		public String userId;
		public List<UserSportType> userSportType;
	}
}
