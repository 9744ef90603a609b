/*
 * Plain mutable holder for retries, role, status, type and message.
 */
package app.pos.bluetooth;

public class ConnectInfo {
   public int retries;
   public char role;
   public int status;
   public char type;
   public String message;
}
