// Stand-in for Firebase Remote Config's real-time ConfigUpdateListener: told when a new template is fetched.
package l3;

public interface ConfigUpdateListener {
    void onUpdate();
}
