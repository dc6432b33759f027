import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import edu.garvario.katie.csci291.collision.Player;
import edu.garvario.katie.csci291.graphics.Shape;

/**
 * Moves a graphics.Shape of each kind and a collision.Player a few times, draws them on an 800x600
 * image and writes it to the PNG file named on the command line.
 */
public class DrawShapes {
	public static void main(String[] args) throws Exception {
		Shape rectangle = new Shape(Shape.RECTANGLE, 40, 60, 200, 100);
		Shape ellipse = new Shape(Shape.ELLIPSE, 50, 50, 500, 200);
		Player player = new Player(380, 550);
		for (int i = 0; i < 5; i++) {
			rectangle.move(30);
			ellipse.move(30);
			player.move(20);
		}

		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		rectangle.draw(g);
		ellipse.draw(g);
		player.draw(g);
		g.dispose();
		ImageIO.write(image, "png", new File(args[0]));
	}
}
