// Stand-in for the traffic record of the Umeng analytics SDK: bytes sent (a) and received (c).
package u.aly;

public class ae {

    public int upload;
    public int download;

    public void a(int upload) {
        this.upload = upload;
    }

    public void c(int download) {
        this.download = download;
    }
}
