package recognition;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Log;

import app.api.ApiFactory;
import app.api.OrderApi;

import com.example.teldalio.foreground.ForegroundService;

import compat.NotificationHelper;

import config.UserConstants;

import java.util.List;
import java.util.Set;

import network.ApiClient;
import network.ContactUsRecord;
import network.Order;

import retrofit2.Response;

/**
 * A worker of the foreground service. Kind 0 polls all shop orders, kind 1 the contact requests;
 * each new id gets one notification, and ids already notified (kept in the service) are skipped.
 * It polls every INTERVAL_MS until the service is destroyed.
 */
public final class PollingWorker implements Runnable {
    public static final long INTERVAL_MS = 30 * 1000;
    public final ForegroundService service;
    public final int kind;

    public PollingWorker(ForegroundService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (!service.destroyed) {
            try {
                poll();
            } catch (Exception e) {
                Log.d("Error", String.valueOf(e.getMessage()));
            }
            try {
                // The service notifies its monitor when it is destroyed, which ends the wait early.
                synchronized (service) {
                    if (!service.destroyed) {
                        service.wait(INTERVAL_MS);
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One poll: fetches the list once and notifies each id not notified before. */
    public void poll() throws Exception {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        switch (this.kind) {
            case 0: {
                Response<List<Order>> response = ApiFactory.createService(OrderApi.class).listOrders(null).execute();
                if (!response.isSuccessful()) {
                    return;
                }
                for (Order order : response.body()) {
                    if (firstTime(service.notifiedOrderIds, order.id)) {
                        Notification notification = NotificationHelper.createBuilder(service)
                                .setContentTitle("New order")
                                .setContentText("Order " + order.id + ": " + order.productName)
                                .build();
                        manager.notify("order", order.id, notification);
                    }
                }
                return;
            }
            default: {
                Response<List<ContactUsRecord>> response = ApiClient.getInstance().getService().contactRecords().execute();
                if (!response.isSuccessful()) {
                    return;
                }
                for (ContactUsRecord record : response.body()) {
                    if (firstTime(service.notifiedContactIds, record.id)) {
                        Notification notification = NotificationHelper.createBuilder(service)
                                .setContentTitle("New contact request")
                                .setContentText(record.fullName + ": " + UserConstants.purposeMap.get(record.purpose))
                                .build();
                        manager.notify("contact", record.id, notification);
                    }
                }
                return;
            }
        }
    }

    /** Records the id; true only the first time, so no id is notified twice. */
    private static boolean firstTime(Set<Integer> notified, Integer id) {
        synchronized (notified) {
            return notified.add(id);
        }
    }
}
