# A stand-in for the API server that GenericTest talks to; no part of the library.
import json, secrets, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

port, correo, password = sys.argv[1:4]
tokens = {}


class Api(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.endswith('/security/session/login/sistem'):
            query = {k: v[0] for k, v in parse_qs(url.query).items()}
            if query.get('correo') != correo or query.get('pass') != password:
                return self.answer(401, {'error': {'sms': 'Wrong correo or pass'}})
            token = secrets.token_hex(16)
            tokens[token] = correo
            attrs = json.loads(query.get('jconf', '{}')).get('attrs', [])
            return self.answer(200, {k: v for k, v in [('token', token), ('correo', correo)] if k in attrs})
        account = tokens.get(self.headers.get('Authorization'))
        if not account:
            return self.answer(401, {'error': {'sms': 'Not logged in'}})
        self.answer(200, {'correo': account})

    do_POST = do_PUT = do_DELETE = do_GET

    def answer(self, status, body):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


HTTPServer(('localhost', int(port)), Api).serve_forever()
