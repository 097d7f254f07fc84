// Stand-in for the stark framework's IEventStat: only its callback, told when an ad event has ended.
package stark.common.basic.event;

public interface IEventStat {
    interface IStatEventCallback {
        void onStatEnd();
    }
}
