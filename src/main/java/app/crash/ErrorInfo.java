/*
 * Holds one crash record, and of all the constructor's device and timing arguments it stores only
 * value.
 */
package app.crash;

public class ErrorInfo {
    public String value;
    public ErrorInfo(Long id, String system_model, String system_version, String phone_model, String android_version, String mobile_network_code, String mobile_country_code, String value, int happen_time) {
        this.value = value;
    }
}
