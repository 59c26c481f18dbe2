package media.mp4;

import source.DataSource;

import track.EncryptedTrack;
import track.TrackList;
import track.Track;

import java.io.IOException;

import path.BoxPath;

import boxes.TrackBox;
import boxes.SchemeTypeBox;

import isoparser.IsoFile;

/**
 * Builds one Track per trak box in the movie box, keeping file order.
 */
public class TrackExtractor {

    public static TrackList extractTracks(DataSource dataSource) throws IOException {
        IsoFile isoFile = new IsoFile(dataSource);

        TrackList tracks = new TrackList();
        for (TrackBox trackBox : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
            // Only the first box at each path level is checked. A missing level yields null, and
            // the track stays plain.
            SchemeTypeBox schemeTypeBox = (SchemeTypeBox) BoxPath.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
            // Tracks protected with the cenc or cbc1 scheme are wrapped as encrypted tracks
            if (schemeTypeBox != null && (schemeTypeBox.getSchemeType().equals("cenc") || schemeTypeBox.getSchemeType().equals("cbc1"))) {
                // Track names are the source text plus the track id, e.g. "clip.mp4" and id 2 give
                // "clip.mp4[2]".
                tracks.addTrack(new EncryptedTrack(dataSource.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox));
            } else {
                tracks.addTrack(new Track(dataSource.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox));
            }
        }
        // One movie-level matrix is set on the whole list once all tracks are added.
        tracks.setMatrix(isoFile.getMovieBox().getMovieHeaderBox().getMatrix());

        return tracks;
    }
}
