import javax.microedition.rms.RecordStore;

/**
 * Keeps the Top Score table on the phone between runs, as one string in a record store.
 */
public class SaveGame {

    private static final String STORE = "MFoosball";

    /**
     * Replaces the saved string with data.
     */
    public static void saveGame(String data) {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            byte[] bytes = data.getBytes("UTF-8");
            if (rs.getNumRecords() == 0) {
                rs.addRecord(bytes, 0, bytes.length);
            } else {
                rs.setRecord(1, bytes, 0, bytes.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last string saved, or null before anything was saved.
     */
    public static String getGameData() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            String data = null;
            if (rs.getNumRecords() > 0) {
                data = new String(rs.getRecord(1), "UTF-8");
            }
            rs.closeRecordStore();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
