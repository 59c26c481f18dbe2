package media.mp4;

import com.googlecode.mp4parser.DataSource;

import com.googlecode.mp4parser.authoring.CencMp4TrackImplImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;

import java.io.IOException;

import com.googlecode.mp4parser.util.Path;

import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.SchemeTypeBox;

import com.coremedia.iso.IsoFile;

/**
 * Builds one Mp4TrackImpl per trak box in the movie box, keeping file order.
 */
public class TrackExtractor {

    public static Movie extractTracks(DataSource dataSource) throws IOException {
        IsoFile isoFile = new IsoFile(dataSource);

        Movie tracks = new Movie();
        for (TrackBox trackBox : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
            // Only the first box at each path level is checked. A missing level yields null, and
            // the track stays plain.
            SchemeTypeBox schemeTypeBox = (SchemeTypeBox) Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
            // Tracks protected with the cenc or cbc1 scheme are wrapped as encrypted tracks
            if (schemeTypeBox != null && (schemeTypeBox.getSchemeType().equals("cenc") || schemeTypeBox.getSchemeType().equals("cbc1"))) {
                // Mp4TrackImpl names are the source text plus the track id, e.g. "clip.mp4" and id 2 give
                // "clip.mp4[2]".
                tracks.addTrack(new CencMp4TrackImplImpl(dataSource.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox));
            } else {
                tracks.addTrack(new Mp4TrackImpl(dataSource.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox));
            }
        }
        // One movie-level matrix is set on the whole list once all tracks are added.
        tracks.setMatrix(isoFile.getMovieBox().getMovieHeaderBox().getMatrix());

        return tracks;
    }
}
