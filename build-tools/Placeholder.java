import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder art: one solid shape per PNG, its colour taken from the file name so
 * that neighbours differ, with an optional word for buttons that have no text of their own.
 * Reads one line per image from standard input: {@code path shape width height [word]}, where
 * shape is circle, rect or frame (a rectangle with a transparent hole).
 * Run: {@code java build-tools/Placeholder.java < list}
 */
public class Placeholder {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] f = line.trim().split("\\s+", 5);
            if (f.length < 4) continue;
            File out = new File(f[0]);
            int w = Integer.parseInt(f[2]);
            int h = Integer.parseInt(f[3]);
            String name = out.getName().replaceAll("\\..*$", "");
            Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.65f, f.length > 4 ? 0.5f : 0.85f);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(color);
            switch (f[1]) {
                case "circle":
                    g.fillOval(0, 0, w, h);
                    break;
                case "frame":
                    int b = Math.max(2, Math.min(w, h) / 8);
                    g.setStroke(new BasicStroke(b * 2));
                    g.drawRect(0, 0, w, h);
                    break;
                default:
                    g.fillRect(0, 0, w, h);
            }
            if (f.length > 4) {
                g.setColor(Color.WHITE);
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, h / 4)));
                int tw = g.getFontMetrics().stringWidth(f[4]);
                g.drawString(f[4], (w - tw) / 2, h / 2 + g.getFontMetrics().getAscent() / 3);
            }
            g.dispose();
            out.getParentFile().mkdirs();
            ImageIO.write(image, "png", out);
        }
    }
}
