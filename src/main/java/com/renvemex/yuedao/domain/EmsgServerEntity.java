/*
 * Messaging server entry from the login reply, with host, port, domain and id.
 */
package com.renvemex.yuedao.domain;

public class EmsgServerEntity {
	public String cb;
	public String ct;
	public String domain;
	public String host;
	public String id;
	public String port;

	@Override
	public String toString() {
		// Prints all six fields in single quotes, so a null field shows as, for example,
		// port='null'.
		return "EmsgServerEntity{" + "id='" + id + '\'' + ", host='" + host + '\'' + ", port='" + port + '\'' + ", domain='" + domain + '\'' + ", cb='" + cb + '\'' + ", ct='" + ct + '\'' + '}';
	}
}
